/*
 * Replacement for the media-picker library's name helper (com.quexin.pickmedialib), the maker's own
 * code that is not served: only the member this app calls.
 */
package com.quexin.pickmedialib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class a {
    /**
     * The current time as yyyyMMdd_HHmmssSSS, for file names.
     */
    public static String b() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
