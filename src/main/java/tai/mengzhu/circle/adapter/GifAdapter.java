package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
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
        Glide.with(getContext()).load(item.dongtu)
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
    }
}
