/*
 * Shows the stored number-game levels in a three-column grid and reloads them from the LitePal
 * table on every resume, so lock changes written by the game screen show up on return. A tap only
 * records the chosen level and its position and then shows an ad. The level check runs after the
 * ad closes: a level whose isLock is 0 gets a tip, and any other opens DigitalActivity with type 1
 * and the tapped position.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.NumAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.NumModel;

public class ChooseNumActivity extends AdActivity{

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    private NumAdapter adapter;
    /**
     * Sent as the "pos" extra, which DigitalActivity uses as an index into its own findAll list of
     * NumModel rows, so the two lists must keep the same order.
     */
    private int selectedPosition;

    /**
     * Stays null until the first tap; startGame does nothing while it is null.
     */
    private NumModel selectedModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_memory;
    }

    @Override
    protected void initView() {
        topBar.setTitle("数字游戏");
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClicked);
        showBannerAd(findViewById(R.id.bannerView),findViewById(R.id.bannerView2));
        setupList();
    }

    private void setupList() {
        adapter = new NumAdapter();
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // The span count 3 given here must match the GridLayoutManager's span of 3 above.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 6)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);

    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posted so that the level check and any new activity start after the ad-close callback
        // has returned.
        topBar.post(this::startGame);
    }

    private void startGame() {
        if (selectedModel != null) {
            // isLock 0 marks a locked level; DigitalActivity writes isLock 1 on the next row when
            // a level is cleared.
            if (selectedModel.getIsLock() == 0) {
                showTip(list, "请先通关上一关卡");
            } else {
                Intent intent = new Intent(activity, DigitalActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("pos", selectedPosition);
                startActivity(intent);
            }
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onItemClicked(BaseQuickAdapter quickAdapter, View view, int pos) {
        // Selection is stored before showAd because startGame reads it only later, from
        // onAdClosed.
        selectedModel = adapter.getItem(pos);
        selectedPosition = pos;
        showAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume rather than once, so the unlocks made during play are shown.
        List<NumModel> numModels = LitePal.findAll(NumModel.class);
        adapter.setList(numModels);
    }

}
