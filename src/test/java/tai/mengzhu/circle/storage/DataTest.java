/*
 * Robolectric tests of list screens and DatabaseHelper queries over the shipped data.db. tap lays
 * a RecyclerView out tall enough for rows to bind, drains the main looper and can click a row. The
 * tests then check the started intent, the clipboard and toast, and the rows the helpers return,
 * including the YxModel groups and a YxAdapter bind. The last test shows later reads use the
 * database copy already made.
 */
package tai.mengzhu.circle.storage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egbdf.nrh.tywsd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.activty.GifActivity;
import tai.mengzhu.circle.activty.GxActivity;
import tai.mengzhu.circle.activty.ImgDetailActivity;
import tai.mengzhu.circle.adapter.YxAdapter;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.entity.DongTuModel;
import tai.mengzhu.circle.entity.YxModel;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * A measure spec of 0 is UNSPECIFIED; layout then fixes the bounds at 1080x5000 so enough rows
     * bind, and idling the looper runs pending adapter updates.
     */
    static RecyclerView.ViewHolder tap(RecyclerView rv, int i, boolean click) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        if (click) h.itemView.performClick();
        return h;
    }

    @Test
    public void gifListOpensTappedRow() {
        GifActivity a = Robolectric.buildActivity(GifActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Four rows, matching the four dongtai rows counted in the last test.
        assertEquals(4, rv.getAdapter().getItemCount());
        tap(rv, 1, true);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is the second gif, so both URLs end in 2.
        DongTuModel m = (DongTuModel) next.getSerializableExtra("item");
        assertEquals("http://localhost:8080/dongtu/2.gif", m.dongtu);
        assertEquals("http://localhost:8080/dongtu/2.mp4", m.url);
    }

    @Test
    public void jokesShowRow40AndCopyTapped() {
        GxActivity a = Robolectric.buildActivity(GxActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(40, rv.getAdapter().getItemCount());
        // Row 0 shows the 41st joke, so the list starts after the first 40; row 2 holds the 43rd,
        // and tapping it copies that text.
        assertEquals("段子第41条", ((TextView) tap(rv, 0, false).itemView).getText().toString());
        tap(rv, 2, true);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("段子第43条", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queriesReturnShippedRowsAndYxAdapterBindsTitle() {
        assertEquals("水", DatabaseHelper.getAnswerList().get(0).answer);
        List<ArticleModel> all = DatabaseHelper.getAllArticles();
        assertEquals(18, all.size());
        assertEquals("角色扮演", all.get(0).type);
        List<ArticleModel> sport = DatabaseHelper.getArticlesByType("体育");
        assertEquals(2, sport.size());
        assertEquals("体育游戏1的介绍", sport.get(0).url);
        List<YxModel> groups = YxModel.getData();
        String[] titles = new String[8];
        for (int i = 0; i < 8; i++) {
            titles[i] = groups.get(i).title;
            assertEquals(2, groups.get(i).mModels.size());
            // Removing everything up to img/ and the trailing 2.png from each group's second img
            // path leaves the group title.
            assertEquals(titles[i], groups.get(i).mModels.get(1).img.replaceAll(".*img/|2\\.png", ""));
        }
        assertEquals(Arrays.asList("角色扮演", "体育", "养成", "射击", "桌游", "模拟", "赛车", "动作"), Arrays.asList(titles));
        RecyclerView rv = new RecyclerView(App.getContext());
        rv.setLayoutManager(new LinearLayoutManager(App.getContext()));
        YxAdapter adapter = new YxAdapter();
        rv.setAdapter(adapter);
        // The list is set after the adapter is attached; row 1 of the two sport rows binds 体育游戏2.
        adapter.setList(sport);
        TextView title = tap(rv, 1, false).itemView.findViewById(R.id.title);
        assertEquals("体育游戏2", title.getText().toString());
    }

    @Test
    public void secondOpenUsesTheCopyAlreadyMade() {
        assertEquals(4, DatabaseHelper.getDongTuList().size());
        // Flag 0 opens read-write so the test can delete all rows but the first; the next query
        // sees one row, so DatabaseHelper reads the existing copy.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(App.getContext().getDatabasePath("data.db").getPath(), null, 0);
        db.execSQL("delete from dongtai where rowid > 1");
        db.close();
        assertEquals(1, DatabaseHelper.getDongTuList().size());
    }
}
