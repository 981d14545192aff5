package tai.mengzhu.circle.storage;

/**
 * Hands a file that is already there to the listener.
 */
final class CachedReadyRunnable implements Runnable {
    private final DownloadListener listener;
    private final String path;

    CachedReadyRunnable(DownloadListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void run() {
        // Runs on the UI thread, since DownloadCallback posts it with runOnUiThread.
        listener.onSuccess(path);
    }
}
