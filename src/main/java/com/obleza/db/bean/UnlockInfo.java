package com.obleza.db.bean;

/**
 * 广告解锁对象
 */

public class UnlockInfo {
    /**
     * title : 播放时长 <b>40s</b>
     * subtitle : 每日最多播放 <b>2</b> 次
     * button : 去做任务
     */

    public String title;
    /**
     * Like title, may hold inline bold markup rather than plain text.
     */
    public String subtitle;
    public String button;
}
