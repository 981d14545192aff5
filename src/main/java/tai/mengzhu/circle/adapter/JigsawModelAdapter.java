/*
 * Shows every layout from PuzzleLayouts.getAll() as a small preview that does not respond to
 * touch. The checked row, which is none at first since checkPosition is -1, gets the darker
 * background with black lines; all other rows get the lighter background with white lines.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleLayouts;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {

    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleLayouts.getAll());
        this.checkPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PuzzleLayout puzzleLayout) {
        QMUIFrameLayout qfl = baseViewHolder.findView(R.id.qfl_item);
        // The 5dp corner radius is converted to px for the device density.
        qfl.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        SquarePuzzleView mPuzzleView = baseViewHolder.getView(R.id.item_puzzle);
        mPuzzleView.setNeedDrawLine(true);
        mPuzzleView.setNeedDrawOuterLine(true);
        // Touch is off because the preview only displays the layout.
        mPuzzleView.setTouchEnable(false);
        mPuzzleView.setPuzzleLayout(puzzleLayout);
        // The position comes from looking up the layout object, so the highlight follows
        // checkPosition only when a row is bound again.
        if (getItemPosition(puzzleLayout) == this.checkPosition) {
            qfl.setBackgroundColor(Color.parseColor("#B97E3F"));
            mPuzzleView.setLineColor(Color.BLACK);
        } else {
            qfl.setBackgroundColor(Color.parseColor("#C4B07E"));
            mPuzzleView.setLineColor(Color.WHITE);
        }
    }
}
