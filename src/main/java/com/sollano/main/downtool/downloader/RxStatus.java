/*
 * Download lifecycle states, each paired with the integer code used when converting to and from
 * int.
 */
package com.sollano.main.downtool.downloader;

public enum RxStatus {
    /**
     * 未开始，等待中，下载中，下载完成，停止下载，下载失败
     */
    IDLE(0), READY(1), RUNNING(2), COMPLETE(3), CANCEL(4), ERROR(5);

    public int value;

    RxStatus(int value) {
        this.value = value;
    }

    /**
     * Linear search over values(); a code with no match, such as 6, returns null.
     */
    public static RxStatus toStatus(int state) {
        RxStatus[] statuses = values();
        for (RxStatus status : statuses) {
            if (status.getValue() == state) {
                return status;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
