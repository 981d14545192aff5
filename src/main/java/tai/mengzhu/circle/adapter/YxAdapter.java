/*
 * Binds ArticleModel items to rows inflated from the yx_item layout. For each item, the adapter
 * loads the item's img into the img view with Glide and sets the item's title text.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.egbdf.nrh.tywsd.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class YxAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {


    public YxAdapter() {
        super(R.layout.yx_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ArticleModel model) {
        // The launcher icon shows while the image loads.
        Glide.with(getContext()).load(model.img).placeholder(R.mipmap.ic_launcher).into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, model.title);
    }

}
