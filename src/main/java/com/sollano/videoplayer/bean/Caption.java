/*
 * Plain holder for one caption track: its language and url.
 */
package com.sollano.videoplayer.bean;

public class Caption {
    public String language;
    // 字幕地址
    public String url;
}
