/*
 * Robolectric tests of the memory game, reached from launcher row 1, using the helpers from
 * NumberGameTest: lit cells must be remembered, are hidden by the start button and are then
 * tapped, and clearing a level stores progress and moves on.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.*;
import static tai.mengzhu.circle.activty.NumberGameTest.*;

import android.app.Activity;
import android.widget.TextView;

import com.egbdf.nrh.tywsd.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.entity.MemoryModel;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {
    static List<Integer> shown(Activity a) {
        List<Integer> l = new ArrayList<>();
        // Indexes of the cells whose isRight is 1 at the moment of the call, which these tests
        // treat as lit.
        for (int i = 0; i < cells(a).size(); i++) if (cells(a).get(i).getIsRight() == 1) l.add(i);
        return l;
    }

    static void asks(Activity a, int n) {
        assertEquals("记住亮起来的" + n + "个格子位置，并且点击它", text(a, R.id.tv_show));
    }

    @Test
    public void hittingEveryLitCellClearsTheLevel() throws Exception {
        Activity g = open(launch(1)).get();
        asks(g, 2);
        List<Integer> lit = shown(g);
        assertEquals(2, lit.size());
        for (int p : lit) assertTrue(cells(g).get(p).getCheckPos() > 2);
        assertEquals("", ((TextView) rv(g).findViewHolderForAdapterPosition(0).itemView).getText().toString());
        click(g, R.id.start);
        assertTrue(shown(g).isEmpty());
        tap(rv(g), lit.get(0));
        // After one of the two hits there is no dialog yet; the second hit opens the completion
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
        tap(rv(g), lit.get(1));
        answer("恭喜完成, 用时", "确定");
        asks(g, 5);
        List<MemoryModel> m = LitePal.findAll(MemoryModel.class);
        // Level 0's row gets isright 1 and level 1's row gets isLock 1, as in the number game.
        assertEquals(1, m.get(0).getIsright());
        assertEquals(1, m.get(1).getIsLock());
    }

    @Test
    public void onlyNewHitsCountAndNFollowsTheLevel() throws Exception {
        Activity g = open(launch(1)).get();
        click(g, R.id.next);
        asks(g, 5);
        click(g, R.id.pre);
        asks(g, 2);
        List<Integer> lit = shown(g);
        click(g, R.id.start);
        tap(rv(g), lit.get(0));
        // The repeated hit and the misses on the other cells among the first four leave just one
        // cell lit and open no dialog.
        tap(rv(g), lit.get(0));
        for (int i = 0; i < 4; i++) if (!lit.contains(i)) tap(rv(g), i);
        assertEquals(1, shown(g).size());
        assertNull(ShadowDialog.getLatestDialog());
        tap(rv(g), lit.get(1));
        answer("恭喜完成", "退出");
        // Choosing 退出 in the completion dialog closes the game.
        assertTrue(g.isFinishing());
    }
}
