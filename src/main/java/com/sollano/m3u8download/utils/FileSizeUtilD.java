/*
 * Finds the path of a mounted secondary storage volume by calling hidden StorageManager methods
 * through reflection. checkExternalMemory first asks getSecondaryStoragePath for a candidate path,
 * then asks getStorageState for that path's state, and returns the path only when the state equals
 * MEDIA_MOUNTED. Every lookup failure yields null instead of an exception, so callers get a single
 * null check for "no usable card".
 */
package com.sollano.m3u8download.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FileSizeUtilD {
    /**
     * 错误标志
     */
    public static final int ERROR = -1;

    /**
     * 判断是否存在外置存储卡
     */
    public static String checkExternalMemory(Context ctx) {
        // A null or empty path, a null or empty state, and any state other than mounted (for
        // example unmounted or removed) all lead to a null return.
        String path = getSecondaryStoragePath(ctx);
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            String state = getStorageState(path, ctx);
            if (TextUtils.isEmpty(state)) {
                return null;
            } else if (TextUtils.equals(state, Environment.MEDIA_MOUNTED)) {
                return path;
            } else {
                return null;
            }

        }
    }

    /**
     * 获取外置存储器的路径
     */
    public static String getSecondaryStoragePath(Context mContext) {
        StorageManager sm = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        int i = 0;
        String path = null;
        try {
            // getVolumePaths is not part of the public API, so it is looked up by name; if it is
            // missing, NoSuchMethodException is caught below and path stays null.
            Method method = StorageManager.class.getMethod("getVolumePaths");
            method.setAccessible(true);
            Object object = method.invoke(sm);
            // Prints every volume path to standard output before choosing one; i is used only by
            // this loop.
            for (; i < ((String[]) object).length; i++) {
                System.out.println(((String[]) object)[i]);
            }
            // The first entry is treated as the primary volume and the second is returned: a
            // two-entry array gives its second element, and a one-entry array gives null.
            path = ((String[]) object).length > 1 ? ((String[]) object)[1] : null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return path;
    }


    /**
     * 获取外置存储卡的状态
     */
    public static String getStorageState(String sExternalDir, Context ctx) {
        try {
            StorageManager storageManager = (StorageManager) ctx.getSystemService(Context.STORAGE_SERVICE);
            // getVolumeState is looked up with a single String parameter and invoked with the path
            // passed in.
            Method getVolumeStateMethod = StorageManager.class.getMethod("getVolumeState",
                    new Class[]{String.class});
            getVolumeStateMethod.setAccessible(true);
            return (String) getVolumeStateMethod.invoke(storageManager, sExternalDir);
        } catch (Exception rte) {

        }
        // Reached when any exception is thrown by the lookup or the call; checkExternalMemory
        // treats this null as "not mounted".
        return null;

    }
}
