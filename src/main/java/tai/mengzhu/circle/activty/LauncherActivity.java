/*
 * Start screen that shows the game titles in a vertical list and, on a tap, opens the screen at
 * the same index in SCREENS.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab2Adapter2;

/**
 * The start screen: lists the game screens and opens the tapped one.
 */
public final class LauncherActivity extends AdActivity {
    /**
     * Order must match the title list passed to setList, since the tapped position indexes this
     * array directly; LauncherTest relies on index 1 being DigitalActivity.
     */
    private static final Class<?>[] SCREENS = {ChooseNumActivity.class, DigitalActivity.class,
            WdActivity.class, GwActivity.class, GbActivity.class, GifActivity.class, GxActivity.class};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gx;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(R.string.app_name);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        Tab2Adapter2 adapter = new Tab2Adapter2();
        rv.setAdapter(adapter);
        adapter.setList(Arrays.asList("数字游戏", "记忆游戏", "谁是卧底", "国王游戏", "官兵捉贼", "GIF神图", "搞笑段子"));
        adapter.setOnItemClickListener((quickAdapter, view, pos) -> {
            // The same type and pos extras are put on the intent whichever row is tapped.
            Intent intent = new Intent(activity, SCREENS[pos]);
            // The memory game is DigitalActivity with type 2, from its first level.
            intent.putExtra("type", 2);
            intent.putExtra("pos", 0);
            startActivity(intent);
        });
    }
}
