package com.sollano.common.share;

/**
 * 投屏播放状态与提示文字回调，与搜索回调 IUBrowseListener 同形
 */
public interface IUIUpdateListener extends IUBrowseListener {
}
