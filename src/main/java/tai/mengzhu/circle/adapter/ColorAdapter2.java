/*
 * Binds a strip of colour swatches from a list of Integer colours, by default
 * ThisUtils.getColor2(). Each swatch is filled with its own colour, except the last one, which
 * shows bg_color_more. The checked swatch, the first one at the start, is drawn 28dp tall and the
 * others 24dp.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import tai.mengzhu.circle.storage.ThisUtils;

public final class ColorAdapter2 extends BaseCheckPositionAdapter {
    public ColorAdapter2(List<Integer> list) {
        super(R.layout.item_color2, list);
        this.checkPosition = 0;
    }

    protected void bindColorItem(BaseViewHolder holder, int color) {
        // The position is found by value, so if a colour appears twice, both rows get the position
        // of its first occurrence.
        int position = getItemPosition(color);
        View vItem = holder.getView(R.id.v_item);
        // Example: with 10 colours, only position 9 gets the more drawable and never a colour
        // fill.
        if (position == getItemCount() - 1) {
            vItem.setBackgroundResource(R.drawable.bg_color_more);
        } else {
            vItem.setBackgroundColor(color);
        }
        ViewGroup.LayoutParams lp = vItem.getLayoutParams();
        // The height is converted from dp to px for the device density. Changing checkPosition
        // only resizes rows that are bound again.
        lp.height = QMUIDisplayHelper.dp2px(getContext(),
                position == this.checkPosition ? 28 : 24);
        vItem.setLayoutParams(lp);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindColorItem(helper, (int) item);
    }

    public ColorAdapter2() {
        this(ThisUtils.getColor2());
    }
}
