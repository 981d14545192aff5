/*
 * Shows four picture cards in a two-column grid, in a new random order each time the screen opens,
 * with a back button in the top bar. initView looks views up by id, so it depends on the layout
 * from getLayoutId already being set. It builds the card list, shuffles it and hands it to a
 * GbAdapter. Views are fetched through findCachedView, which remembers each view by id, and taps
 * on cards go to a listener that does nothing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.GbAdapter;
import tai.mengzhu.circle.entity.TimuEntity2;

public final class GbActivity extends AdActivity {
    /**
     * Id-to-view map behind findCachedView; it stays null until the first lookup creates it.
     */
    private HashMap viewCache;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wd;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedView(R.id.topbar);
        topBar.setTitle("官兵捉贼");
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GbActivity.this.finish();
            }
        });
        ArrayList<TimuEntity2> list = new ArrayList<>();
        // Only the image resource differs between the four entries; the remaining constructor
        // arguments are the same for each.
        list.add(new TimuEntity2(R.mipmap.gv_icg, null, null, 0, 14, null));
        list.add(new TimuEntity2(R.mipmap.gv_icb, null, null, 0, 14, null));
        list.add(new TimuEntity2(R.mipmap.gv_iczhuo, null, null, 0, 14, null));
        list.add(new TimuEntity2(R.mipmap.gv_icz, null, null, 0, 14, null));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        GbAdapter gbAdapter = new GbAdapter();
        // Shuffling before setList means the adapter receives the cards already in random order,
        // so each visit can show a different arrangement.
        Collections.shuffle(list);
        gbAdapter.setList(list);
        recyclerView.setAdapter(gbAdapter);
        gbAdapter.setOnItemClickListener(GbEmptyItemListener.INSTANCE);
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A lookup that found nothing stores null, but null reads as a miss, so findViewById is
        // tried again on the next call for that id.
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }

}
