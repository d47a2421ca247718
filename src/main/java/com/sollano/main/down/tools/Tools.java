/*
 * Small helpers: logging at error level under one tag, deciding whether storage permission still
 * has to be requested, and building a string with one coloured span.
 */
package com.sollano.main.down.tools;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import java.io.File;

public class Tools {

    public static void log(Object msg) {
        Log.e("dl", "dl -> " + msg);
    }

    /*检测权限是否获取*/
    public static boolean isNeedRequestPermission(Context context) {
        return PermissionTools.lacksPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) && isSdcardEmulated();
    }

    /**
     * Returns true when storage is mounted or non-removable and its root directory either exists
     * or is created by mkdirs; otherwise it returns false.
     */
    public static boolean isSdcardEmulated() {
        boolean state = false;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
            || !Environment.isExternalStorageRemovable()) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            // Create the external storage directory if it does not exist yet.
            if (sdCardDir != null) {
                if (sdCardDir.exists()) {
                    state = true;
                } else {
                    state = sdCardDir.mkdirs();
                }
            }
        }
        return state;
    }

    /**
     * colorId is used directly as an ARGB colour int. Empty text or start >= end returns null. For
     * example, text "Hello" with start 0 and end 2 colours "He"; text inserted at start takes the
     * colour, text inserted at end does not.
     */
    public static SpannableString getColorSpannableString(String text, int colorId, int start, int end) {
        if (!TextUtils.isEmpty(text) && start < end) {
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorId);
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return null;
    }
}
