/*
 * Storage-permission check for callers that need only one yes-or-no answer, hiding RxPermissions
 * and the API-level split.
 */
package com.sollano.me.utils;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionToolsMe {

    /**
     * Requests read and write external storage together and reports one result, true only when
     * both are granted; a null callback is allowed and the result is then dropped.
     */
    public static void checkPermission(FragmentActivity ac, OnPermissionCallback callback) {
        // Below API 23 these permissions are granted at install time, so the callback gets true
        // without any request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(ac).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (callback != null) {
                        callback.onPermission(granted);
                    }
                }).isDisposed();
        } else if (callback != null) {
            callback.onPermission(true);
        }
    }

    public interface OnPermissionCallback {
        void onPermission(boolean granted);
    }
}
