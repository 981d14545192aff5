/*
 * Robolectric tests of the number game in DigitalActivity with type 1, and of the level chooser
 * reached from launcher row 0, plus helpers that MemoryGameTest reuses. Cells are found by the
 * number in checkPos, and lit ones are counted through isRight. The tests cover unlocking levels
 * through the NumModel rows, the order and boundary guards, and the timer stopping while the exit
 * dialog is open.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.egbdf.nrh.tywsd.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.adapter.DigitalAdapter;
import tai.mengzhu.circle.entity.NumModel;
import tai.mengzhu.circle.entity.SubModel;

@RunWith(RobolectricTestRunner.class)
public class NumberGameTest {
    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static RecyclerView rv(Activity a) {
        return a.findViewById(R.id.list);
    }

    static void tap(View rv, int pos) {
        // Idles first so pending layout has bound the view holder looked up here, then again so
        // work posted by the click runs.
        idle();
        ((RecyclerView) rv).findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    static Intent started() {
        idle();
        // Returns null when nothing was started, which the locked-level check relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent launch(int pos) {
        // Taps row pos of a fresh launcher and returns the intent that tap started.
        tap(Robolectric.setupActivity(LauncherActivity.class).findViewById(R.id.rv), pos);
        return started();
    }

    static <T extends Activity> ActivityController<T> open(Intent i) throws Exception {
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
    }

    static Activity num(int pos) throws Exception {
        // Opens a number level directly at index pos, skipping launcher and chooser.
        return open(new Intent(RuntimeEnvironment.getApplication(), DigitalActivity.class).putExtra("type", 1).putExtra("pos", pos)).get();
    }

    static List<SubModel> cells(Activity a) {
        return ((DigitalAdapter) rv(a).getAdapter()).getData();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View find(View v, String s) {
        // A prefix match, so a message followed by more text, such as 恭喜完成, 用时 and a time, is
        // still found.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(s)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    static void answer(String message, String button) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(d, message));
        find(d, button).performClick();
        idle();
    }

    static void time(Activity a, int seconds, String shown) {
        // Advances the main looper clock by the given seconds, running what falls due, before the
        // shown time is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertEquals(shown, text(a, R.id.time));
    }

    static void tapNum(Activity a, int n) {
        // Taps each cell whose checkPos equals n.
        for (int i = 0; i < cells(a).size(); i++) if (cells(a).get(i).getCheckPos() == n) tap(rv(a), i);
    }

    static int lit(Activity a) {
        int n = 0;
        for (SubModel c : cells(a)) n += c.getIsRight();
        return n;
    }

    @Test
    public void clearingALevelUnlocksTheNext() throws Exception {
        ActivityController<Activity> chooser = open(launch(0));
        Activity c = chooser.get();
        // Nine levels; index 3 is still locked while index 2 is open.
        assertEquals(9, rv(c).getAdapter().getItemCount());
        tap(rv(c), 3);
        assertEquals("请先通关上一关卡", toast());
        assertNull(started());
        tap(rv(c), 2);
        Intent i = started();
        assertEquals(1, i.getIntExtra("type", 0));
        Activity g = open(i).get();
        assertTrue(text(g, R.id.tv_show).startsWith("用手指从1到16的顺序"));
        click(g, R.id.start);
        // Sixteen cells tapped from 1 to 16 in order all light up and finish the level.
        for (int n = 1; n <= 16; n++) tapNum(g, n);
        assertEquals(16, lit(g));
        answer("恭喜完成, 用时", "确定");
        assertTrue(text(g, R.id.tv_show).startsWith("用手指从1到25的顺序"));
        List<NumModel> m = LitePal.findAll(NumModel.class);
        assertEquals(1, m.get(2).getIsright());
        assertEquals(1, m.get(3).getIsLock());
        // Level 2's row gets isright 1 and row 3 gets isLock 1; after a pause and resume the
        // chooser opens index 3.
        chooser.pause().resume();
        tap(rv(c), 3);
        assertEquals(3, started().getIntExtra("pos", 0));
    }

    @Test
    public void tapsFollowTheOrderAndTheEndsAreGuarded() throws Exception {
        Activity g = num(0);
        assertEquals("00:00", text(g, R.id.time));
        tapNum(g, 1);
        assertEquals("请点击开始按钮~", toast());
        assertEquals(0, lit(g));
        click(g, R.id.pre);
        assertEquals("已经是第一个关卡了~", toast());
        click(g, R.id.start);
        click(g, R.id.start);
        // Order check: 2 is wrong (1 expected), 1 lights, 3 is wrong (2 expected), 2 lights, so
        // two cells are lit.
        for (int n : new int[]{2, 1, 3, 2}) tapNum(g, n);
        assertEquals(2, lit(g));
        time(g, 2, "00:02");
        click(g, R.id.next);
        click(g, R.id.next);
        assertTrue(text(g, R.id.tv_show).startsWith("用手指从1到16的顺序"));
        // After two level changes the clock reads 00:00 even after 2 more seconds, so changing
        // level reset and stopped it.
        time(g, 2, "00:00");
        click(g, R.id.next);
        assertEquals("请先通关上一关卡", toast());
        // Index 8 is the last level, so next there gives the last-level toast.
        click(num(8), R.id.next);
        assertEquals("已经是最后一个关卡了~", toast());
    }

    @Test
    public void backWhileRunningAsksFirst() throws Exception {
        Activity g = num(0);
        click(g, R.id.start);
        time(g, 1, "00:01");
        click(g, R.id.qmui_topbar_item_left_back);
        // While the exit dialog is open the clock does not move; after 取消 it runs again.
        time(g, 3, "00:01");
        answer("游戏还没有结束，是否退出？", "取消");
        time(g, 1, "00:02");
        click(g, R.id.qmui_topbar_item_left_back);
        answer("游戏还没有结束，是否退出？", "确定");
        assertTrue(g.isFinishing());
        // Before start, back finishes at once with no dialog.
        g = num(0);
        click(g, R.id.qmui_topbar_item_left_back);
        assertTrue(g.isFinishing());
    }
}
