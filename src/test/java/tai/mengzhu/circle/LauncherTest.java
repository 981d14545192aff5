/*
 * Robolectric test that checks the manifest's launcher entry is LauncherActivity, that it lists
 * seven screens, and that tapping the second row opens DigitalActivity in memory mode with four
 * cells.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.egbdf.nrh.tywsd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.DigitalActivity;
import tai.mengzhu.circle.activty.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherListsTheScreensAndOpensTheMemoryGame() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The launch intent comes from the merged manifest, so changing the launcher activity
        // fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(7, rv.getAdapter().getItemCount());

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalActivity.class.getName(), next.getComponent().getClassName());
        // The default of 1 differs from the expected 2, so a missing extra fails the check.
        assertEquals(2, next.getIntExtra("type", 1));
        DigitalActivity game = Robolectric.buildActivity(DigitalActivity.class, next).setup().get();
        // Builds the game from the exact intent the launcher sent, so the first memory level must
        // show four cells.
        assertEquals(4, ((RecyclerView) game.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
