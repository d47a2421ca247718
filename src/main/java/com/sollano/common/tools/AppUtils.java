/*
 * Static helpers that resolve the application context through BaseApplication, so most need no
 * caller context. They read resources, manifest meta-data and package version, and device traits
 * such as width, density and connectivity. Others apply text rules for emoji, email and search
 * input, format times, test and delete paths, and open web or store pages by intent. No state is
 * kept besides the compiled email pattern.
 */
package com.sollano.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.obleza.db.RoomDatabaseUtils;
import com.sollano.common.base.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * App-wide helpers over the application context: resources, manifest meta-data, version, device and text rules.
 */
public class AppUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Every helper without a Context parameter resolves its context here.
     */
    private static Context context() {
        return BaseApplication.getApplication();
    }

    public static String getLocalString(int resId) {
        return context().getString(resId);
    }

    public static int getLocalColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    /**
     * The channel from the manifest meta-data CHANNEL_NAME; null when the manifest has none.
     */
    public static String getChannelValue() {
        return getMetaValue(context(), "CHANNEL_NAME");
    }

    /**
     * The Umeng app key from the manifest meta-data UMENG_APPKEY; "" when the manifest has none.
     */
    public static String getUmengAppId() {
        String id = getMetaValue(context(), "UMENG_APPKEY");
        return id == null ? "" : id;
    }

    /**
     * A string meta-data value of the application's manifest entry, or null.
     */
    public static String getMetaValue(Context ctx, String key) {
        try {
            // GET_META_DATA is required or metaData comes back null. A missing bundle, a missing
            // key or an unknown package all end as null, and non-string values such as numbers
            // become text through String.valueOf.
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static PackageInfo packageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context ctx) {
        PackageInfo info = packageInfo(ctx);
        // An unknown package gives 0 here and "" in getVersionName.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context ctx) {
        PackageInfo info = packageInfo(ctx);
        return info == null ? "" : info.versionName;
    }

    /**
     * Whether this app is a debuggable build (its own flag, not a library's).
     */
    public static boolean isDebuggable() {
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The id AnalyseApp stores at start (MD5 of a random UUID made once per install).
     */
    public static String getDeviceId() {
        return RoomDatabaseUtils.Companion.getInstance().devicesDao().queryDeviceId();
    }

    public static int deviceWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds to the nearest pixel through DisplayUtil.
     */
    public static int dp2px(float dp) {
        return DisplayUtil.dp2px(context(), dp);
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The v2 (encrypted body) endpoints need the platform API of Android 8.0 (java.util.Base64).
     */
    public static boolean checkNewApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * True when the text holds an emoji or another character outside the Basic Multilingual Plane.
     */
    public static boolean filterEmotion(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A surrogate half marks any code point above U+FFFF. 0x2600 to 0x27BF covers the
            // miscellaneous symbols and dingbats blocks, and 0xFE0F is the emoji variation
            // selector. So "☀" and "😀" return true, while plain Chinese text returns false.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F) return true;
        }
        return false;
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Keeps letters, digits and spaces of a search input, trimmed.
     */
    public static String stringFilter4Search(String text) {
        if (text == null) return "";
        // \p{L} and \p{N} keep letters and digits of any script; for example "Hi! 你好#1 " becomes
        // "Hi 你好1".
        return text.replaceAll("[^\\p{L}\\p{N} ]", "").trim();
    }

    public static String feedbackTime(long millis) {
        // A new SimpleDateFormat per call in the default locale, so callers on different threads
        // never share one.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static String timeStamp2Date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * True for an empty path or the app's own external or internal files directory.
     */
    public static boolean isInnerPath(String path) {
        if (TextUtils.isEmpty(path)) return true;
        File external = context().getExternalFilesDir(null);
        // Exact string match, so a subfolder, or the same folder with a trailing slash, does not
        // count as inner.
        return path.equals(context().getFilesDir().getAbsolutePath()) || (external != null && path.equals(external.getAbsolutePath()));
    }

    /**
     * Depth-first, because File.delete fails on a non-empty directory. The result is for the top
     * directory only, so any child left behind makes it false.
     */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    public static void toWeb(String url) {
        // A null or empty address does nothing.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the application context, not an activity, starts it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure such as no app handling the address is logged, not thrown.
        try {
            context().startActivity(intent);
        } catch (Exception e) {
            LogCat.INSTANCE.e("toWeb: " + e.getMessage());
        }
    }

    /**
     * Opens the app's page in the Play Store; without the store, the given download address in a browser.
     */
    public static void jumpToGooglePlay(Activity activity, String file) {
        // Falls back to the application context when no activity is passed.
        Context ctx = activity != null ? activity : context();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx.getPackageName()));
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The store intent starts only when an activity resolves it. Otherwise the file address
        // goes to toWeb, which ignores an empty one.
        if (intent.resolveActivity(ctx.getPackageManager()) != null) {
            ctx.startActivity(intent);
        } else {
            toWeb(file);
        }
    }

    public static boolean checkGooglePlayServices(Activity activity) {
        try {
            // Presence of the package is the whole test; its version and enabled state are not
            // checked.
            activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
