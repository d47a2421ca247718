// Stand-in for the Lelink casting SDK: file helpers.
package com.hpplay.common.utils;

import java.io.File;

public class FileUtil {
    /** Deletes everything inside dir, keeping dir itself; true when all of it went. */
    public static boolean deleteAllChildFile(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return true;
        boolean all = true;
        for (File child : children) {
            if (child.isDirectory() && !deleteAllChildFile(child)) all = false;
            if (!child.delete()) all = false;
        }
        return all;
    }
}
