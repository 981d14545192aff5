/*
 * Binds TimuEntity2 cards whose image depends on getIslocat(): 0 and 2 use fixed images, and 1
 * uses the entity's own id as the image resource. A tap reports the position to the listener and
 * then spins the card a full 360 degrees. When the spin ends, the state moves forward by one,
 * stopping at 2, and the row is bound again.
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

import tai.mengzhu.circle.entity.TimuEntity2;

public class GbAdapter extends BaseQuickAdapter<TimuEntity2, BaseViewHolder> {

    /**
     * Set through setOnItemClickListener and called on every tap without a null check, so it must
     * be set before the user can tap.
     */
    private WdAdapter.OnItemClickListener clickListener;

    public GbAdapter() {
        super(R.layout.item_gb);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimuEntity2 item) {
        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg, R.mipmap.gv_ic1);
                break;
            case 1:
                // getId() is used directly as a drawable resource id, so in state 1 it must name a
                // valid image resource.
                helper.setImageResource(R.id.bg, item.getId());
                break;
            case 2:
                helper.setImageResource(R.id.bg, R.mipmap.gv_ic3);
                break;
        }

        ImageView bg = helper.getView(R.id.bg);
        // A new animator is built on each bind; a full 360 turn ends with the card facing the same
        // way while the image changes underneath.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bg, "rotationY", 0F, 360F);//前面是目标参数后面是要旋转的角度
        animator.setDuration(1000);//动画时长
        animator.setInterpolator(new AccelerateInterpolator());//加速插值器
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Taps move the state from 0 to 1 and then to 2; once at 2, the card still spins
                // and reports the tap, but nothing changes.
                if (item.getIslocat() == 2) return;
                item.setIslocat(item.getIslocat()+1);
                notifyItemChanged(getItemPosition(item));
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the spin starts and receives the position found by
                // looking the item up in the list.
                clickListener.onItemClick(getItemPosition(item));
                animator.start();
            }
        });
    }

    public void setOnItemClickListener(WdAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
