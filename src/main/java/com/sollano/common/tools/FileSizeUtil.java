/*
 * Measures total and free bytes of the data partition, or of a given path, by multiplying StatFs
 * block counts by block size. The external card path comes from FileSizeUtilD. Byte counts become
 * text in binary steps of 1024.
 */
package com.sollano.common.tools;

import android.os.Environment;
import android.os.StatFs;

import com.sollano.common.base.BaseApplication;
import com.sollano.m3u8download.utils.FileSizeUtilD;

import java.text.DecimalFormat;

/**
 * Sizes of the phone storage and of an external card, and their display form.
 */
public class FileSizeUtil {

    public static long getTotalInternalMemorySize() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        return fs.getBlockCountLong() * fs.getBlockSizeLong();
    }

    public static long getAvailableInternalMemorySize() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        return fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
    }

    /**
     * The mounted external card's path, or null.
     */
    public static String checkExternalMemory() {
        return FileSizeUtilD.checkExternalMemory(BaseApplication.getApplication());
    }

    /**
     * The path must name a mounted file system, for example the one from checkExternalMemory when
     * that is not null.
     */
    public static long getTotalExternalMemorySize(String path) {
        StatFs fs = new StatFs(path);
        return fs.getBlockCountLong() * fs.getBlockSizeLong();
    }

    public static long getAvailableExternalMemorySize(String path) {
        StatFs fs = new StatFs(path);
        return fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
    }

    /**
     * Bytes as B, KB, MB or GB; one decimal when isShort, two otherwise.
     */
    public static String formatFileSize(long size, boolean isShort) {
        DecimalFormat df = new DecimalFormat(isShort ? "0.0" : "0.00");
        // Example: 1536 is below 1048576, so it shows 1536/1024 = 1.5 as "1.50KB", or "1.5KB" when
        // isShort. Values under 1024, such as 1023, print as "1023B" without decimals.
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
