/*
 * Handles the storage read and write permissions in two ways. checkPermission prompts the user
 * through RxPermissions and reports a single boolean to a callback. lacksPermissions and
 * lacksPermission only query the current grant state and never prompt.
 */
package com.sollano.main.down.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionTools {

    /**
     * Below Android 6.0 these permissions are granted at install, so the callback gets true at
     * once. From 6.0 up, RxPermissions prompts and emits true only when both permissions are
     * granted. A null callback is allowed and the result is simply dropped.
     */
    public static void checkPermission(FragmentActivity ac, OnPermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermission = new RxPermissions(ac);
            rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (callback != null) {
                        callback.onPermission(granted);
                    }
                }).isDisposed();
        } else {
            if (callback != null) {
                callback.onPermission(true);
            }
        }
    }

    public interface OnPermissionCallback {
        void onPermission(boolean granted);
    }

    /**
     * Returns true as soon as one permission is denied. Called with no permissions, the loop never
     * runs and the result is false.
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
