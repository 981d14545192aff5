/*
 * Robolectric tests for saving a file from the detail screen against a local MockWebServer: with
 * permission granted the served bytes are saved and passed to the media scanner, failed requests
 * report on the main thread and leave no file, and without permission no request is sent. The
 * helpers idle the main looper, where the listener calls are expected to run.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.egbdf.nrh.tywsd.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DongTuModel;
import tai.mengzhu.circle.storage.DownloadListener;
import tai.mengzhu.circle.storage.VideoCache;

@RunWith(RobolectricTestRunner.class)
public class GifDownloadTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server, shut down afterwards.
     */
    final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    static void until(BooleanSupplier done) throws Exception {
        // Polls every 20 ms for up to 10 seconds, idling the main looper each round so posted
        // callbacks run; on timeout it returns quietly and the assertion that follows fails
        // instead.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    static File[] saved() {
        return new File(App.getContext().getSavePath()).listFiles();
    }

    /**
     * Starts the detail screen the way the app does, through ImgDetailActivity.launch from another
     * activity, with a DongTuModel whose url points at the mock server.
     */
    ImgDetailActivity open(boolean grant) {
        Activity from = Robolectric.setupActivity(Activity.class);
        DongTuModel m = new DongTuModel();
        m.url = server.url("/a.mp4").toString();
        ImgDetailActivity.launch(from, m);
        ImgDetailActivity a = Robolectric.buildActivity(ImgDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        if (grant) shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        return a;
    }

    @Test
    public void downloadSavesServedBytes() throws Exception {
        server.enqueue(new MockResponse().setBody("GIFBYTES"));
        open(true).findViewById(R.id.ivDownload).performClick();
        until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        File[] files = saved();
        assertEquals(1, files.length);
        assertEquals("GIFBYTES", new String(Files.readAllBytes(files[0].toPath())));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
        assertEquals("/a.mp4", server.takeRequest().getPath());
    }

    @Test
    public void failedRequestsWriteNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        // The three calls in turn meet a 404, a body cut off mid-stream and, after shutdown, a
        // refused connection.
        server.enqueue(new MockResponse().setBody("partial body here").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        Activity a = open(false);
        String url = server.url("/b").toString();
        for (int i = 0; i < 3; i++) {
            if (i == 2) server.shutdown();
            int[] result = {0};
            VideoCache.instance.startDownload(a, url, new DownloadListener() {
                public void onSuccess(String path) {
                    result[0] = 1;
                }

                public void onFailure() {
                    // Records 2 on the main thread and 3 elsewhere, so the assertion also checks
                    // which thread reported the failure.
                    result[0] = Looper.myLooper() == Looper.getMainLooper() ? 2 : 3;
                }
            });
            until(() -> result[0] != 0);
            assertEquals(2, result[0]);
        }
        // No call may leave a file behind, not even the one whose body was partly sent.
        assertEquals(0, saved().length);
    }

    @Test
    public void deniedPermissionStartsNoRequest() throws Exception {
        ImgDetailActivity a = open(false);
        a.findViewById(R.id.ivDownload).performClick();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Waits up to one second for a request; null shows the click sent none.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
