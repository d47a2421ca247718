/*
 * Captures the Context handed to this ContentProvider into a public static field when the system
 * creates the provider, so other code can reach a Context without one being passed in. Every data
 * operation is a no-op that reports zero rows or returns null.
 */
package com.sollano.main.downtool.tool;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadContext extends ContentProvider {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * 如何在非UI线程中获取 Application 实例
     */
    @Override
    public boolean onCreate() {
        context = getContext();
        return false;
    }


    /**
     * Like the methods below, reports no rows affected, so the provider never exposes or changes
     * any data.
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
