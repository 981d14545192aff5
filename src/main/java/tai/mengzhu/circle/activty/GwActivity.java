/*
 * Runs a game screen that shows one grid cell per player and highlights one of them at random. The
 * player count comes from the stored GwEntity titled with the game name when the screen opens. The
 * top bar's right button opens a dialog to change the count: a valid number is written back to
 * storage, copied into playerCount, and the grid is rebuilt. rebuildItems is the one path that
 * refreshes the grid, reusing the same list and adapter for the life of the activity.
 */
package tai.mengzhu.circle.activty;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egbdf.nrh.tywsd.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.GwAdapter;
import tai.mengzhu.circle.entity.GwEntity;
import tai.mengzhu.circle.entity.TimuEntity;

public final class GwActivity extends AdActivity {
    /**
     * Created together with the activity and attached to the grid once in initView; later rebuilds
     * only replace what it shows.
     */
    private GwAdapter adapter = new GwAdapter();
    private ArrayList<TimuEntity> items = new ArrayList<>();
    /**
     * Number of cells to show. It must be above zero whenever rebuildItems runs, because
     * Random.nextInt throws for a bound of zero or less.
     */
    private int playerCount;
    private HashMap viewCache;

    // Fills the grid with one entry per player and picks a random one.
    private void rebuildItems() {
        items.clear();
        // The entries carry no per-player data; each one is an identical placeholder, added once
        // per player.
        for (int i = 0; i < playerCount; i++) {
            items.add(new TimuEntity(null, null, 0, null, 0, 31, null));
        }
        adapter.setList(items);
        adapter.notifyDataSetChanged();
        // For example, with playerCount 5, nextInt returns a value from 0 to 4, so one of the five
        // cells is selected; every rebuild draws a new pick.
        adapter.setSelectedPosition(new Random().nextInt(playerCount));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gw;
    }

    @Override
    protected void initView() {
        // The stored count read here feeds the first rebuildItems call at the end of initView, so
        // it has to be positive.
        GwEntity gwEntity = LitePal.where("title = ?", "国王游戏").findFirst(GwEntity.class);
        playerCount = gwEntity.getNum();
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedView(R.id.topbar);
        topBar.setTitle("国王游戏");
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GwActivity.this.finish();
            }
        });
        topBar.addRightTextButton("设置", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {

            // Saves the entered player count and refreshes the grid.
            class ConfirmListener implements QMUIDialogAction.ActionListener {
                final QMUIDialog.EditTextDialogBuilder builder;

                ConfirmListener(QMUIDialog.EditTextDialogBuilder builder) {
                    this.builder = builder;
                }

                @Override
                public final void onClick(QMUIDialog dialog, int i) {
                    EditText editText = this.builder.getEditText();
                    CharSequence text = editText.getText();
                    // Empty input, or a value that parses to zero or less or not at all (too
                    // large for an int), falls through to the toast and leaves the dialog open.
                    if (text.length() > 0) {
                        int parseInt;
                        try {
                            parseInt = Integer.parseInt(text.toString());
                        } catch (NumberFormatException e) {
                            parseInt = 0;
                        }
                        if (parseInt > 0) {
                            // The new entity only carries the value. updateAll writes the new num
                            // to every stored row whose title matches the game name instead of
                            // inserting a row.
                            GwEntity gwEntity = new GwEntity(0, null, 3, null);
                            gwEntity.setNum(parseInt);
                            gwEntity.updateAll("title = ?", "国王游戏");
                            // The count is read back from the entity rather than taken from
                            // parseInt; here the two are equal.
                            GwActivity.this.setPlayerCount(gwEntity.getNum());
                            rebuildItems();
                            dialog.dismiss();
                            return;
                        }
                    }
                    Toast.makeText(GwActivity.this.getApplicationContext(), "请填入游戏人数", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public final void onClick(View view) {
                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(GwActivity.this);
                builder.setTitle("国王游戏");
                builder.setPlaceholder("在此输入游戏人数");
                builder.setInputType(InputType.TYPE_CLASS_NUMBER);
                builder.addAction("取消", GwDismissListener.INSTANCE);
                builder.addAction("确定", new ConfirmListener(builder));
                builder.show();
                // This rebuild runs as soon as the dialog opens, before anything is entered, so
                // the highlighted cell changes right away. A confirmed value triggers a second
                // rebuild with the new count.
                rebuildItems();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(GwEmptyItemListener.INSTANCE);
        rebuildItems();
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // As in the other screens, a stored null counts as a miss, so an id that was not found is
        // looked up again next time.
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }

    /**
     * Only stores the value. The grid changes only when rebuildItems runs afterwards, as the
     * confirm action does.
     */
    public final void setPlayerCount(int i) {
        playerCount = i;
    }
}
