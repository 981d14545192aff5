/*
 * Lists GIF items loaded from the local database in a spaced two-column grid and opens the detail
 * screen for the tapped item. The topbar and rv fields are filled by GifActivity_ViewBinding, and
 * initView uses them, so it depends on binding having run first. initView sets the title and back
 * button, then setupList creates the adapter, loads the list and attaches the tap handler.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.GifAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.DongTuModel;
import tai.mengzhu.circle.storage.DatabaseHelper;

public class GifActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private GifAdapter adapter;

    private void setupList() {
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // Both gaps are converted from dp to pixels for the screen density, so the spacing looks
        // the same on every display. The decoration receives the column count of 2 together with
        // the 10 dp and 12 dp values.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context,12)));
        adapter = new GifAdapter();
        rv.setAdapter(adapter);
        adapter.setList(DatabaseHelper.getDongTuList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // The item is read through the activity's typed adapter field. The callback's own
                // adapter parameter is wildcard-typed and shadows that field, so the outer field
                // is named explicitly. The item is then passed to the detail screen.
                DongTuModel t = GifActivity.this.adapter.getItem(i);
                ImgDetailActivity.launch(context, t);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gif;
    }

    @Override
    protected void initView() {
        topbar.setTitle("GIF神图");
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(view -> onBackClick(view));
        setupList();
    }
}
