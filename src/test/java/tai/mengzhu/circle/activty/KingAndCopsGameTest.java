/*
 * Robolectric tests for GwActivity and GbActivity, using open, rv and card from SpyGameTest. They
 * cover setting the king game's player count through the top-bar dialog and storing it in the
 * GwEntity row, the counts that are refused, and how card images and islocat change with repeated
 * card calls.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.activty.SpyGameTest.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.egbdf.nrh.tywsd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import tai.mengzhu.circle.adapter.GbAdapter;
import tai.mengzhu.circle.adapter.GwAdapter;
import tai.mengzhu.circle.entity.GwEntity;

@RunWith(RobolectricTestRunner.class)
public class KingAndCopsGameTest {
    static View find(View v, String text) {
        // With text null it matches the first EditText; otherwise it matches a TextView whose text
        // is exactly text, searched depth first.
        if (text == null ? v instanceof EditText : v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Taps the top-bar right button, types count into the dialog's first EditText and presses 确定;
     * the dialog is returned so a caller can see whether it closed (accepted) or stayed open
     * (refused).
     */
    static Dialog confirm(Activity a, String count) {
        a.findViewById(R.id.topbar_right_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        ((EditText) find(root, null)).setText(count);
        find(root, "确定").performClick();
        return d;
    }

    static int img(View card) {
        // Reads back which drawable resource the card's bg image was created from, through
        // Robolectric's shadow.
        return shadowOf(((ImageView) card.findViewById(R.id.bg)).getDrawable()).getCreatedFromResId();
    }

    static int stored() {
        return LitePal.where("title = ?", "国王游戏").findFirst(GwEntity.class).getNum();
    }

    @Test
    public void kingGameStoresPlayerCount() {
        GwActivity game = open(GwActivity.class, null);
        assertEquals(6, rv(game).getAdapter().getItemCount());
        assertFalse(confirm(game, "5").isShowing());
        assertEquals(5, rv(game).getAdapter().getItemCount());
        assertEquals(5, stored());
        // A fresh activity also shows 5 cards, so the count is read back from the database.
        assertEquals(5, rv(open(GwActivity.class, null)).getAdapter().getItemCount());
    }

    @Test
    public void copsCardShowsRole() {
        GbActivity game = open(GbActivity.class, null);
        assertEquals(4, rv(game).getAdapter().getItemCount());
        assertEquals(R.mipmap.gv_ic1, img(card(game, 2, false)));
        assertTrue(Arrays.asList(R.mipmap.gv_icg, R.mipmap.gv_icb, R.mipmap.gv_iczhuo, R.mipmap.gv_icz).contains(img(card(game, 2, true))));
    }

    @Test
    public void countRefusedAndStateTwoFinal() {
        GwActivity game = open(GwActivity.class, null);
        // An empty string, zero and a number beyond int range are all refused: same toast, dialog
        // left open, stored count still 6.
        for (String s : new String[]{"", "0", "99999999999"}) {
            assertTrue(confirm(game, s).isShowing());
            assertEquals("请填入游戏人数", ShadowToast.getTextOfLatestToast());
            assertEquals(6, stored());
        }
        ShadowDialog.getLatestDialog().dismiss();
        int kings = 0;
        // After one card call each, exactly one card shows the king image without its number, and
        // every other card shows gw_ic2 with its index as text.
        for (int i = 0; i < 6; i++) {
            View c = card(game, i, true);
            boolean king = img(c) == R.mipmap.gw_ic3;
            kings += king ? 1 : 0;
            assertEquals(king ? R.mipmap.gw_ic3 : R.mipmap.gw_ic2, img(c));
            assertEquals(!king, c.findViewById(R.id.tv).isShown());
            assertEquals("" + i, ((TextView) c.findViewById(R.id.tv)).getText().toString());
        }
        assertEquals(1, kings);
        // The third call on card 0 shows gw_ic1 and sets islocat to 2; the cops card at index 1
        // reaches gv_ic3 and islocat 2 after three calls too.
        card(game, 0, true);
        assertEquals(R.mipmap.gw_ic1, img(card(game, 0, true)));
        assertEquals(2, ((GwAdapter) rv(game).getAdapter()).getItem(0).getIslocat());
        GbActivity cops = open(GbActivity.class, null);
        for (int i = 0; i < 2; i++) card(cops, 1, true);
        assertEquals(R.mipmap.gv_ic3, img(card(cops, 1, true)));
        assertEquals(2, ((GbAdapter) rv(cops).getAdapter()).getItem(1).getIslocat());
    }
}
