/*
 * A plain holder whose only state is the mutable segment list.
 */
package com.sollano.main.downtool.m3u8;

import java.util.ArrayList;
import java.util.List;

/**
 * An m3u8 playlist: its ts segments in playing order.
 */
public class M3U8 {
    public List<M3U8Ts> tsList = new ArrayList<>();
}
