/*
 * Reads storage capacity through StatFs for the external storage root, the app's external "video"
 * directory, the data directory or any given path, and reports an SD card summary. isSDCardEnable
 * gates the external-storage methods, which otherwise report -1, 0 or a fixed message. Results are
 * in bytes except getFreeSpace, which returns kilobytes.
 */
package com.sollano.common.tools;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 内存管理工具
 */
public class StoreUtils {


    public static long getTotalExternalMemorySize() {
        // -1 marks an unmounted card. The int block size and count are widened to long before
        // multiplying, so large volumes do not overflow int.
        long totalMemorySize = -1;
        if (isSDCardEnable()) {
            File file = Environment.getExternalStorageDirectory();
            StatFs fs = new StatFs(file.getPath());
            long blockSize = fs.getBlockSize();
            long totalBlocks = fs.getBlockCount();
            totalMemorySize = totalBlocks * blockSize;
        }
        return totalMemorySize;
    }

    public static long getTotalInternalMemorySize(Context context) {
        // Despite the name, this measures the volume that holds the app's external "video"
        // directory; returns -1 when that directory is unavailable.
        File path =  context.getExternalFilesDir("video");
        if (path == null) return -1;
        StatFs fs = new StatFs(path.getPath());
        long blockSize = fs.getBlockSize();
        long totalBlocks = fs.getBlockCount();

        return totalBlocks * blockSize;
    }

    public static long getAvailableInternalMemorySize() {
        File dataFile = Environment.getDataDirectory();
        // Logs the data directory path at error level on every call.
        LogCat.INSTANCE.e("path -> "+dataFile.getAbsolutePath());
        StatFs fs = new StatFs(dataFile.getPath());
        long blockSize = fs.getBlockSize();
        // Available blocks are those usable by applications, which can be fewer than free blocks
        // because some may be reserved.
        long availableBlocks = fs.getAvailableBlocks();

        return availableBlocks * blockSize;
    }

    public static long getAvailableMemorySize(File dataFile) {
        // Measures the volume that holds dataFile, so any file or directory on that volume gives
        // the same figure.
        StatFs fs = new StatFs(dataFile.getPath());
        long blockSize = fs.getBlockSize();
        long availableBlocks = fs.getAvailableBlocks();

        return availableBlocks * blockSize;
    }

    //判断SD卡是否可用
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }


    //获取SD卡剩余空间
    public static long getFreeSpace() {
        // Returns 0 rather than -1 when no card is mounted.
        if(!isSDCardEnable()) return 0;

        File file = Environment.getExternalStorageDirectory();

        StatFs statFs = new StatFs(file.getPath());

        long blockSize = 0;
        long availSize = 0;
        // The long getters exist from API 18; older releases fall back to the int ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            availSize = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            availSize = statFs.getAvailableBlocks();
        }

        // Converted to kilobytes: 1000 available blocks of 4096 bytes give 4096000 / 1024 = 4000.
        return (availSize * blockSize) / 1024;
    }

    public static String getSDCardInfo() {
        final SDCardInfo info = new SDCardInfo();

        // An unmounted card yields a fixed message instead of the field listing.
        if (!isSDCardEnable()) return "sdcard unable!";

        info.exist = true;

        File sdcardDir = Environment.getExternalStorageDirectory();

        StatFs sf = new StatFs(sdcardDir.getPath());

        // On API 18 and later the byte totals come straight from StatFs; below that they are
        // computed as blocks × block size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            info.totalBlocks = sf.getBlockCountLong();
            info.blockByteSize = sf.getBlockSizeLong();
            info.availableBlocks = sf.getAvailableBlocksLong();
            info.availableBytes = sf.getAvailableBytes();
            info.freeBlocks = sf.getFreeBlocksLong();
            info.freeBytes = sf.getFreeBytes();
            info.totalBytes = sf.getTotalBytes();
        } else {
            info.totalBlocks = sf.getBlockCount();
            info.blockByteSize = sf.getBlockSize();
            info.availableBlocks = sf.getAvailableBlocks();
            info.freeBlocks = sf.getFreeBlocks();
            info.availableBytes = info.availableBlocks * info.blockByteSize;
            info.freeBytes = info.freeBlocks * sf.getBlockSize();
            info.totalBytes = info.totalBlocks * info.blockByteSize;
        }

        return info.toString();
    }

    /**
     * SD卡信息
     */
    public static class SDCardInfo {
        /**
         * Filled by getSDCardInfo; counts are in blocks, sizes in bytes, and toString prints one
         * name=value pair per line.
         */
        public boolean exist;
        public long totalBlocks;
        public long freeBlocks;
        public long availableBlocks;
        public long blockByteSize;
        public long totalBytes;
        public long freeBytes;
        public long availableBytes;

        @Override
        public String toString() {
            return "isExist=" + exist +
                    "\ntotalBlocks=" + totalBlocks +
                    "\nfreeBlocks=" + freeBlocks +
                    "\navailableBlocks=" + availableBlocks +
                    "\nblockByteSize=" + blockByteSize +
                    "\ntotalBytes=" + totalBytes +
                    "\nfreeBytes=" + freeBytes +
                    "\navailableBytes=" + availableBytes;
        }
    }
}
