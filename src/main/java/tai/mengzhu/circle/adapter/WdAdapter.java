/*
 * Binds ZhutiContent cards through three states taken from getIslocat(): 0 shows the unrevealed
 * image, 1 shows fp_jg with the content text, and 2 shows fp_yfk with the text hidden again. A tap
 * reports the position to the listener, then flips the card 180 degrees. When the flip ends, the
 * state moves forward by one, stopping at 2, and the row is bound again. The code here changes
 * only the in-memory item. The nested OnItemClickListener is the listener type used by this
 * adapter and by GbAdapter and GwAdapter.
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

import tai.mengzhu.circle.entity.ZhutiContent;

public class WdAdapter extends BaseQuickAdapter<ZhutiContent, BaseViewHolder> {

    /**
     * Called on every tap without a null check; WdActivity sets a listener that does nothing.
     */
    private OnItemClickListener clickListener;

    public WdAdapter() {
        super(R.layout.item_sswd);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhutiContent item) {
        // The text is filled in every state, and the switch below only decides whether it is
        // visible.
        helper.setText(R.id.tv, item.getContent());
        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg, R.mipmap.fp_wfp);
                helper.setVisible(R.id.tv, false);
                break;
            case 1:
                helper.setImageResource(R.id.bg, R.mipmap.fp_jg);
                helper.setVisible(R.id.tv, true);
                break;
            case 2:
                helper.setImageResource(R.id.bg, R.mipmap.fp_yfk);
                helper.setVisible(R.id.tv, false);
                break;
        }

        ImageView bg = helper.getView(R.id.bg);
        ObjectAnimator animator = ObjectAnimator.ofFloat(bg, "rotationY", 0F, 180F);//前面是目标参数后面是要旋转的角度
        animator.setDuration(1000);//动画时长
        animator.setInterpolator(new AccelerateInterpolator());//加速插值器
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Example: one tap moves the state from 0 to 1 and reveals the text, a second tap
                // moves it to 2 and hides the text, and after that the state stays at 2.
                if (item.getIslocat() == 2) return;
                item.setIslocat(item.getIslocat()+1);
                notifyItemChanged(getItemPosition(item));
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position found by looking up the item, before the flip
                // starts.
                clickListener.onItemClick(getItemPosition(item));
                animator.start();
            }
        });
    }

    /**
     * Callback that receives the adapter position of a tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
