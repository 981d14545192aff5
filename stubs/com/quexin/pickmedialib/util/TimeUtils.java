/*
 * Replacement for the media-picker library's time stamp helper (com.quexin.pickmedialib), the
 * maker's own code that is not served: only the member this app calls.
 */
package com.quexin.pickmedialib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * The current time as yyyyMMdd_HHmmssSSS, for file names.
     */
    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
