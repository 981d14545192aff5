/*
 * OkHttp callback for one download: onResponse copies the body to targetPath in 8 KB chunks, and
 * success or any caught IOException ends in a single listener call posted to the activity's main
 * thread.
 */
package tai.mengzhu.circle.storage;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Writes the response body to targetPath and tells the listener on the UI thread; an error status
 * or a failed connection reports onFailure and leaves no file.
 */
final class DownloadCallback implements Callback {
    private final DownloadListener listener;
    private final String targetPath;
    private final Activity activity;

    DownloadCallback(DownloadListener listener, String targetPath, Activity activity) {
        this.listener = listener;
        this.targetPath = targetPath;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this on its own thread, so the listener call is posted to the main thread.
        activity.runOnUiThread(listener::onFailure);
    }

    @Override
    public void onResponse(Call call, Response response) {
        File file = new File(targetPath);
        try (Response body = response) {
            // A non-2xx status becomes an IOException, so it takes the same delete-and-report path
            // as a broken stream.
            if (!body.isSuccessful()) {
                throw new IOException("HTTP " + body.code());
            }
            try (InputStream in = body.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            // Removes any partial file, for example when the connection drops halfway through the
            // body.
            file.delete();
            onFailure(call, e);
            return;
        }
        // Posted only after both streams are closed, so the listener gets a complete file.
        activity.runOnUiThread(new CachedReadyRunnable(listener, targetPath));
    }
}
