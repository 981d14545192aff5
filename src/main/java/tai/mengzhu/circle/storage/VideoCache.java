/*
 * Holds one shared Downloader that saves a video into the App save folder. startDownload checks
 * its three arguments, creates the folder if needed and names the target file after the current
 * time in milliseconds with ".mp4". If that file already exists, the listener is handed a
 * CachedReadyRunnable on the UI thread with no network use; otherwise an OkHttp GET for the URL is
 * queued with a DownloadCallback that holds the listener, path and activity.
 */
package tai.mengzhu.circle.storage;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import tai.mengzhu.circle.App;

public final class VideoCache {

    /**
     * The private constructor makes this field the only Downloader.
     */
    public final static Downloader instance = new Downloader();

    public static final class Downloader {

        private Downloader() {

        }

        public void startDownload(final Activity activity, String sourceUrl, DownloadListener listener) {
            // Each check throws at once when its argument is null.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
            Intrinsics.checkNotNullParameter(listener, "listener");

            App app = App.getContext();
            Intrinsics.checkNotNullExpressionValue(app, "App.getContext()");
            String dirPath = app.getSavePath();
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // The name starts with a slash, so it is joined to the folder path by plain
            // concatenation.
            String fileName = "/" + System.currentTimeMillis() + ".mp4";
            final String targetPath = dirFile.getPath() + fileName;

            File file = new File(targetPath);
            if (file.exists()) {
                activity.runOnUiThread(new CachedReadyRunnable(listener, targetPath));
                return;
            }

            Request request = new Request.Builder().url(sourceUrl).build();
            // enqueue returns at once; the request runs in the background and its result goes to
            // DownloadCallback.
            new OkHttpClient().newCall(request).enqueue(new DownloadCallback(listener, targetPath, activity));

        }

    }

}
