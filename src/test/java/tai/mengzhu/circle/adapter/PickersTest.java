/*
 * Robolectric tests of two picker adapters and the parcel form of GifPicModel. cell puts the
 * adapter under test in a horizontal RecyclerView laid out at 2000x200 so each position's holder
 * exists. It returns one view from that holder, from which frame and the colour test read
 * backgrounds, heights and resource ids.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.egbdf.nrh.tywsd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import tai.mengzhu.circle.entity.GifPicModel;
import tai.mengzhu.circle.storage.ThisUtils;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    RecyclerView rv;

    View cell(RecyclerView.Adapter<?> ad, int i, int id) {
        // The host is made once per test, and each call swaps in the adapter and lays it out
        // again.
        if (rv == null) {
            Activity a = Robolectric.setupActivity(Activity.class);
            rv = new RecyclerView(a);
            rv.setLayoutManager(new LinearLayoutManager(a, 0, false));
            a.setContentView(rv);
        }
        rv.setAdapter(ad);
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 200);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    int frame(JigsawModelAdapter ad, int i) {
        return ((ColorDrawable) cell(ad, i, R.id.qfl_item).getBackground()).getColor();
    }

    @Test
    public void jigsawMarksCheckedLayout() {
        JigsawModelAdapter ad = new JigsawModelAdapter();
        assertEquals(0xFFC4B07E, frame(ad, 0));
        // checkPosition is set with no notify; the fresh bind from setAdapter in cell is what
        // shows it.
        ad.checkPosition = 1;
        assertEquals(0xFFB97E3F, frame(ad, 1));
    }

    @Test
    public void colorsMarkFirstAndMore() {
        ColorAdapter2 ad = new ColorAdapter2();
        int last = ThisUtils.getColor2().size() - 1;
        // Position 0 is 28 px tall against 24 for the others, and the last entry uses the
        // bg_color_more drawable in place of a colour.
        assertEquals(28, cell(ad, 0, R.id.v_item).getLayoutParams().height);
        assertEquals(24, cell(ad, 1, R.id.v_item).getLayoutParams().height);
        assertEquals(ThisUtils.getColor2().get(1), (Integer) ((ColorDrawable) cell(ad, 1, R.id.v_item).getBackground()).getColor());
        assertEquals(R.drawable.bg_color_more, Shadows.shadowOf(cell(ad, last, R.id.v_item).getBackground()).getCreatedFromResId());
    }

    GifPicModel trip(GifPicModel m) {
        Parcel p = Parcel.obtain();
        m.writeToParcel(p, 0);
        p.setDataPosition(0);
        return GifPicModel.CREATOR.createFromParcel(p);
    }

    @Test
    public void gifPicModelParcels() {
        Parcel p = Parcel.obtain();
        // A model passed through a parcel and written again yields the path string then the long
        // 7, fixing the field order.
        trip(new GifPicModel("a.gif", 7)).writeToParcel(p, 0);
        p.setDataPosition(0);
        assertEquals("a.gif", p.readString());
        assertEquals(7, p.readLong());
        // A null path comes back as an empty string.
        assertEquals("", trip(new GifPicModel(null, 1)).getPath());
    }
}
