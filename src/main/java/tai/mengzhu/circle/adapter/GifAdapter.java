package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.b;
import com.bumptech.glide.h_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.egbdf.nrh.tywsd.R;

import tai.mengzhu.circle.entity.DongTuModel;

public class GifAdapter extends BaseQuickAdapter<DongTuModel, BaseViewHolder> {

    public GifAdapter() {
        super(R.layout.gif_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DongTuModel item) {
        ImageView imageView = helper.findView(R.id.img);
        ((h_2) b.t(getContext()).p(item.dongtu)
                .P(R.mipmap.ic_launcher))
                .o0(imageView);
    }
}
