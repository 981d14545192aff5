/*
 * Replacement for the media-picker library's permission helper (com.quexin.pickmedialib), the
 * maker's own code that is not served: only the members this app calls.
 */
package com.quexin.pickmedialib.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionRequester {
    public interface Callback {
        void onGranted();

        void onDenied();
    }

    /**
     * Calls onGranted when every permission is held; else asks the system for them and calls
     * onDenied. The title names what the permissions are for.
     */
    public static void request(Activity activity, String title, Callback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 0);
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
