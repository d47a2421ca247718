/*
 * Deprecated response holder with only a success flag and a message.
 */
package com.sollano.main.mvvm.model;

@Deprecated
public class VideoAdModel {

    public boolean success;
    public String msg;

}
