/*
 * Binds TimuEntity cards that each carry their zero-based list position as text. getIslocat()
 * picks the look: states 0 and 2 show the same covered image with the text hidden. In state 1, the
 * card at selectedPosition shows gw_ic3 with no text, and any other card shows gw_ic2 with its
 * number. A tap notifies the listener, flips the card 180 degrees, moves the state forward by one
 * up to 2, and binds the row again.
 */
package tai.mengzhu.circle.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.egbdf.nrh.tywsd.R;

import tai.mengzhu.circle.entity.TimuEntity;

public class GwAdapter extends BaseQuickAdapter<TimuEntity, BaseViewHolder> {
    /**
     * Defaults to 0, so the first card counts as selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    private WdAdapter.OnItemClickListener clickListener;

    public GwAdapter() {
        super(R.layout.item_gw);
    }

    /**
     * Does not refresh the list; only rows bound after this call use the new value.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimuEntity item) {
        // The position is found by looking up the item; for example, the third card gets the text
        // "2".
        helper.setText(R.id.tv, getItemPosition(item)+"");

        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg, R.mipmap.gw_ic1);
                helper.setVisible(R.id.tv, false);
                break;
            case 1:
                if (getItemPosition(item)==selectedPosition) {
                    helper.setVisible(R.id.tv, false);
                    helper.setImageResource(R.id.bg, R.mipmap.gw_ic3);
                } else {
                    helper.setVisible(R.id.tv, true);
                    helper.setImageResource(R.id.bg, R.mipmap.gw_ic2);
                }
                break;
            case 2:
                helper.setImageResource(R.id.bg, R.mipmap.gw_ic1);
                helper.setVisible(R.id.tv, false);
                break;
        }

        ImageView bg = helper.getView(R.id.bg);
        // A half turn of 180 degrees; at the end of it the state changes and the row is bound
        // again.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bg, "rotationY", 0F, 180F);//前面是目标参数后面是要旋转的角度
        animator.setDuration(1000);//动画时长
        animator.setInterpolator(new AccelerateInterpolator());//加速插值器
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The state stops at 2, so further taps only flip the card and notify the
                // listener.
                if (item.getIslocat() == 2) return;
                item.setIslocat(item.getIslocat()+1);
                notifyItemChanged(getItemPosition(item));
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check before the flip, so a listener must be set first.
                clickListener.onItemClick(getItemPosition(item));
                animator.start();
            }
        });
    }

    public void setOnItemClickListener(WdAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
