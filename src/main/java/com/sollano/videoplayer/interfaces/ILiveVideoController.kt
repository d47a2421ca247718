package com.sollano.videoplayer.interfaces

import com.sollano.videoplayer.liveBean.LiveTvData

/**
 * @interface:直播视频控制器
 * 实现此接口可以是自定义控制器
 * 继承于[BaseLiveControlView]实现自己的控制器
 */
interface ILiveVideoController : IVideoController{
    /**
     * tv 点击切换
     */
     fun fetchLiveDataList( dataList:ArrayList<LiveTvData>,pos:Int,channelPosition:Int,totalChannelSize:Int)
}
