/*
 * Plain holder for a reply's error code, message, success string and coin total.
 */
package com.sollano.videoplayer.bean;

public class QueryCount {
    public int errCode;
    public String msg;
    public String success;
    public long coins;
}
