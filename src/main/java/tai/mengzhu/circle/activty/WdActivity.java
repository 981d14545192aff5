/*
 * Shows the theme cards stored in LitePal under the title that also names the top bar, in a
 * four-column grid through WdAdapter, where each tap flips a card. The right-hand settings button
 * opens EditZhutiActivity for the same title and closes this screen. Card taps are routed to a
 * listener that does nothing, so only the adapter's own flip animation reacts.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.WdAdapter;
import tai.mengzhu.circle.entity.ZhutiContent;

public final class WdActivity extends AdActivity {
    /**
     * Lazily created map from Integer view id to View, filled by findViewCached.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wd;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("谁是卧底");
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).addRightTextButton("设置", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Passes the same title string used in the query below, along with true, to
                // EditZhutiActivity.start; this screen then closes rather than staying beneath the
                // editor.
                EditZhutiActivity.start(activity, "谁是卧底", true);
                finish();
            }
        });
        // The title is bound through the ? placeholder. If no rows match, the list is empty and
        // the grid shows no cards.
        List<ZhutiContent> zhutiContents = LitePal.where("title = ?", "谁是卧底").find(ZhutiContent.class);
        RecyclerView rv = (RecyclerView) findViewCached(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(activity, 4));
        WdAdapter wdAdapter = new WdAdapter();
        wdAdapter.setList(zhutiContents);
        rv.setAdapter(wdAdapter);
        // WdAdapter calls its listener on every card tap, so a listener has to be set; this one
        // ignores the position.
        wdAdapter.setOnItemClickListener(EmptyItemClickListener.INSTANCE);
    }

    /**
     * Same lookup cache as in the other activities: a hit returns the stored view, a miss calls
     * findViewById and stores the result.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
