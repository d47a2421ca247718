package com.sollano.main.clip

import com.sollano.main.clip.bean.NewClipInfo

/**
 * Describe: 短视频全屏滑动item 点击播放回调接口
 * @params fun fetchAd                         请求广告数据，收到回调后后续处理
 */
interface INewClipClickListener {

    /**
     * 点击播放 url
     * */
    fun itemClick(holder: ClipFullAdapter.ClipViewHolder, position: Int, playUrl: String)

    /**
     * 获取广告
     * */
    fun fetchAd(position: Int, clipPlayBean: NewClipInfo)
}
