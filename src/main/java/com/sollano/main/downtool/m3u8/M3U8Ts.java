/*
 * One playlist segment: its file reference and play duration, with helpers that derive a bare name
 * or a numeric value from the reference.
 */
package com.sollano.main.downtool.m3u8;

import androidx.annotation.NonNull;

public class M3U8Ts implements Comparable<M3U8Ts>{
    /**
     * ts的文件
     */
    public String file;

    /**
     * ts的播放时长
     */
    public float seconds;

    public M3U8Ts(String file, float seconds) {
        this.file = file;
        this.seconds = seconds;
    }

    public String getFile() {
        return file;
    }

    /**
     * Keeps the text after the last slash and drops any query: "a/seg1.ts?k=1" gives "seg1.ts";
     * with no slash the whole string is kept.
     */
    public String getFileName() {
        String file = this.file;
        file = file.substring(file.lastIndexOf("/") + 1);
        if (file.contains("?")) file = file.substring(0, file.indexOf("?"));
        return file;
    }

    /**
     * Parses the full reference up to its last dot: "1620.ts" gives 1620, while "a/1620.ts" or a
     * name without a dot gives 0.
     */
    public long getLongDate() {
        String file = this.file;
        try {
            return Long.parseLong(file.substring(0, file.lastIndexOf(".")));
        } catch (Exception e) {
            return 0;
        }
    }

    public String getOriginalFile() {
        return file;
    }

    public float getSeconds() {
        return seconds;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setSeconds(float seconds) {
        this.seconds = seconds;
    }

    @Override
    public String toString() {
        return "M3U8Ts{" +
                "file='" + file + '\'' +
                ", seconds=" + seconds +
                '}';
    }

    @Override
    public int compareTo(@NonNull M3U8Ts another) {
        // Plain string order, so "10.ts" sorts before "9.ts".
        return this.file.compareTo(another.file);
    }

}
