/*
 * Replacement for the media-picker library's MediaUtils (com.quexin.pickmedialib), the maker's own
 * code that is not served: only the member this app calls.
 */
package com.quexin.pickmedialib.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {
    /**
     * Asks the media scanner to add the file, so gallery apps show it.
     */
    public static void refreshGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
