/*
 * Response holder with only a boolean success flag and a message.
 */
package com.sollano.main.mvvm.model;

public class VideoListAdModel {

    public boolean success;
    public String msg;

}
