/*
 * Shows each NumModel as a single image, using the drawable resource id returned by getIcon().
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.egbdf.nrh.tywsd.R;

import tai.mengzhu.circle.entity.NumModel;

public class NumAdapter extends BaseQuickAdapter<NumModel, BaseViewHolder> {

    public NumAdapter() {
        super(R.layout.item_memory);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NumModel item) {
        helper.setImageResource(R.id.iv, item.getIcon());
    }
}
