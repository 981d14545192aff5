package tai.mengzhu.circle.storage;

/**
 * Told on the UI thread how a download ended.
 */
public interface DownloadListener {
    /**
     * Exactly one of these two is called for each download.
     */
    void onSuccess(String path);

    void onFailure();
}
