/*
 * Robolectric tests of PsSaveActivity's save and share buttons, run with native graphics so
 * bitmaps really encode and decode. Each test puts the image in the static ThisUtils.hechengBitmap
 * and grants storage write before building the activity. It then clicks a button and checks the
 * files under the app save path, the toast, the media scanner paths and the started share intent.
 */
package tai.mengzhu.circle.activty;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.storage.ThisUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsSaveTest {
    /**
     * Activity built by the last start call; shared() reads the intents it started.
     */
    PsSaveActivity a;

    PsSaveActivity start(Bitmap b) {
        // A null image makes the built activity finish at once, as branches checks first.
        ThisUtils.hechengBitmap = b;
        shadowOf(App.getContext()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        return a = Robolectric.buildActivity(PsSaveActivity.class).setup().get();
    }

    static void await(BooleanSupplier c) throws Exception {
        // Polls every 20 ms for up to 10 s, draining the main looper each round so posted work
        // runs; the assertion fails the test once the deadline passes with the condition still
        // false.
        for (long end = System.currentTimeMillis() + 10000; !c.getAsBoolean(); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    File[] saved() {
        return new File(App.getContext().getSavePath()).listFiles();
    }

    Intent shared() {
        Intent i = shadowOf(a).getNextStartedActivity();
        // The send intent sits in EXTRA_INTENT of the started intent, as in a chooser; null while
        // nothing has started yet, so await keeps polling.
        return i == null ? null : i.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void saveWritesJpegAndFinishes() throws Exception {
        start(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        a.findViewById(com.egbdf.nrh.tywsd.R.id.saveBtn).performClick();
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] f = saved();
        assertEquals(1, f.length);
        assertTrue(f[0].getName().matches("IMG_.+\\.jpg"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(f[0].getPath()));
        BitmapFactory.Options o = new BitmapFactory.Options();
        byte[] d = java.nio.file.Files.readAllBytes(f[0].toPath());
        // Decoding fills outMimeType, outWidth and outHeight, so the check proves a 30x20 JPEG was
        // written.
        BitmapFactory.decodeByteArray(d, 0, d.length, o);
        assertEquals("image/jpeg 30x20", o.outMimeType + " " + o.outWidth + "x" + o.outHeight);
    }

    @Test
    public void branches() throws Exception {
        assertTrue(start(null).isFinishing());
        start(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        a.findViewById(com.egbdf.nrh.tywsd.R.id.shareBtn).performClick();
        Intent[] s = new Intent[1];
        // Sharing saves first: the file exists when the intent arrives, and its URI points at that
        // file through the file provider.
        await(() -> (s[0] = shared()) != null);
        File f = saved()[0];
        for (int n = 0; n < 2; n++) {
            assertEquals(Intent.ACTION_SEND, s[0].getAction());
            Uri u = s[0].getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content://com.egbdf.nrh.tywsd.fileprovider/pictures/" + f.getName(), u.toString());
            a.findViewById(com.egbdf.nrh.tywsd.R.id.shareBtn).performClick();
            // Later shares are read without await, so after the first save the intent starts
            // within the click and points at the same file.
            s[0] = shared();
        }
        assertFalse(a.isFinishing());
        a.findViewById(com.egbdf.nrh.tywsd.R.id.saveBtn).performClick();
        // Save after a share also finishes within the click, and the count after shows no second
        // file.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, saved().length);
    }
}
