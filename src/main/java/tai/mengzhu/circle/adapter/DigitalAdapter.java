/*
 * Binds each SubModel to a tile: getIsRight() equal to 0 picks the normal background and any other
 * value the selected one, and the text shows getCheckPos() unless getType() is 2, which leaves the
 * tile blank.
 */
package tai.mengzhu.circle.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.egbdf.nrh.tywsd.R;

import java.util.List;

import tai.mengzhu.circle.entity.SubModel;

public class DigitalAdapter extends BaseQuickAdapter<SubModel, BaseViewHolder> {

    public DigitalAdapter(List<SubModel> list) {
        super(R.layout.item_acount, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubModel item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setBackgroundResource(item.getIsRight() == 0 ? R.mipmap.nor_digital_bg : R.mipmap.sel_digital_bg);
        // Concatenating with "" turns the int into its decimal text; for example, 3 becomes "3".
        tv.setText(item.getType()==2?"":item.getCheckPos() + "");
    }
}
