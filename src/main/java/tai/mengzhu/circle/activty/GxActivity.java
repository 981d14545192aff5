/*
 * Shows a vertical list of text entries taken from the stored sentence list. A tapped entry is
 * passed to the application's copyText and a success tip is shown. GxActivity_ViewBinding fills
 * topbar and rv, which initView and setupList then use. setupList creates the adapter, loads a
 * fixed slice of the list and installs the tap handler.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab2Adapter2;
import tai.mengzhu.circle.storage.DatabaseHelper;

public class GxActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Tab2Adapter2 adapter;

    private void setupList() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new Tab2Adapter2();
        rv.setAdapter(adapter);
        // Shows only indices 40 through 79, which is 40 entries. subList throws if the stored list
        // holds fewer than 80 items.
        adapter.setList(DatabaseHelper.getJuziList().subList(40, 80));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                String s = GxActivity.this.adapter.getItem(i);
                // A null entry is skipped, so nothing is copied and no tip appears.
                if (s != null) {
                    App.getContext().copyText(s);
                    GxActivity.this.showTip(topbar, "复制成功");
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gx;
    }

    @Override
    protected void initView() {
        topbar.setTitle("搞笑段子");
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(view -> onBackClick(view));
        setupList();
    }
}
