/*
 * Robolectric tests of the word game flow between WdActivity and EditZhutiActivity. The game's top
 * bar right button opens the editor and finishes the game. The editor's right button stores the
 * entered lines as ZhutiContent rows and starts WdActivity again, which shows one card per word.
 * The tests drive the card list by fixed measure and layout and by advancing looper time after
 * taps.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.egbdf.nrh.tywsd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.entity.ZhutiContent;

@RunWith(RobolectricTestRunner.class)
public class SpyGameTest {
    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Laid out at a fixed 1080x1920 so the holders exist without a window pass; run again on each
     * call so the list reflects rebinding.
     */
    static RecyclerView rv(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static View card(Activity a, int pos, boolean tap) {
        View v = rv(a).findViewHolderForAdapterPosition(pos).itemView;
        if (tap) {
            v.findViewById(R.id.bg).performClick();
            // Advances the looper clock 1.1 s so delayed work posted by the tap runs, then fetches
            // the card again because the holder at that position may have been rebound.
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            v = card(a, pos, false);
        }
        return v;
    }

    static Intent tapRight(Activity a) {
        a.findViewById(R.id.topbar_right_btn).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void editorSavesWordsAndGameDealsThem() {
        WdActivity game = open(WdActivity.class, null);
        assertEquals(0, rv(game).getAdapter().getItemCount());
        Intent edit = tapRight(game);
        assertTrue(game.isFinishing());
        EditZhutiActivity editor = open(EditZhutiActivity.class, edit);
        ((EditText) editor.findViewById(R.id.et_content)).setText("苹果\n\n 香蕉 \n梨");
        Intent again = tapRight(editor);
        assertTrue(editor.isFinishing());
        assertEquals(WdActivity.class.getName(), again.getComponent().getClassName());
        game = open(WdActivity.class, again);
        assertEquals(3, rv(game).getAdapter().getItemCount());
        TextView tv = card(game, 1, true).findViewById(R.id.tv);
        assertTrue(tv.isShown());
        assertEquals("香蕉", tv.getText().toString());
    }

    @Test
    public void emptySaveKeepsRowsAndCardStopsAtTwo() {
        // One stored row supplies the editor's starting text, which the failed save below must
        // leave unchanged.
        new ZhutiContent(0L, "猫", "谁是卧底", 0).save();
        Intent edit = tapRight(open(WdActivity.class, null));
        EditZhutiActivity editor = open(EditZhutiActivity.class, edit);
        EditText et = editor.findViewById(R.id.et_content);
        assertEquals("猫", et.getText().toString().trim());
        et.setText(" \n\n");
        // Whitespace-only text starts nothing, keeps the editor open and shows a toast.
        assertNull(tapRight(editor));
        assertFalse(editor.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("猫", LitePal.findAll(ZhutiContent.class).get(0).getContent());

        WdActivity game = open(WdActivity.class, null);
        // Three taps leave the word hidden and the item's islocat at 2.
        card(game, 0, true);
        card(game, 0, true);
        View v = card(game, 0, true);
        assertFalse(v.findViewById(R.id.tv).isShown());
        assertEquals(2, ((tai.mengzhu.circle.adapter.WdAdapter) rv(game).getAdapter()).getItem(0).getIslocat());
        // Playing the cards adds no rows to the table.
        assertEquals(1, LitePal.findAll(ZhutiContent.class).size());
    }
}
