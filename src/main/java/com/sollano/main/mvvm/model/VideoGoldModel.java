/*
 * Response holder with success, message and coins, plus nested GoldItem coins.
 */
package com.sollano.main.mvvm.model;

public class VideoGoldModel {

    public boolean success;
    public String msg;
    public long coins;
    public GoldItem data;

    public static class GoldItem {
        public long coins;
    }

}
