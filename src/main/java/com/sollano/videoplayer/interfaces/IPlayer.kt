/*
 * Declares the player contract that a controller drives: media is loaded with play or playM3u8,
 * then controlled with start, pause, seekTo, setSpeed and setClarity. Events come back through
 * five listener setters, and each of them accepts null. IVideoController.setPlayer receives an
 * instance of this type.
 */
package com.sollano.videoplayer.interfaces

import android.view.MotionEvent
import android.view.Surface
import android.view.View

import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.bean.Caption

/**
 * Desc: 抽象播放器的功能抽取，所有播放器相关参数都来自于此
 */
interface IPlayer {

    /**
     * 准备完毕回调
     */
    fun setOnPreparedListener(onPrepared: OnPreparedListener?)

    /**
     * 播放完成回调
     */
    fun setOnCompleteListener(onCompleted: OnCompletedListener?)

    /**
     * 播放错误回调
     */
    fun setOnErrorListener(onError: OnErrorListener?)

    /**
     * 缓冲回调
     */
    fun setOnBufferingListener(onBuffering: OnBufferingListener?)

    /**
     * 播放画质切换回调
     */
    fun setOnClarityChangedListener(onClarityChangedListener: OnClarityChangedListener?)

    /**
     * 是否处于播放状态
     *
     * @return
     */
    fun isPlaying(): Boolean

    /**
     * 播放器准备是否完毕
     *
     * @return
     */
    fun isPrepared(): Boolean

    /**
     * 开始播放
     *
     * @param url
     */
    fun play(url: String?)

    /**
     * 开始播放
     */
    fun start()

    /**
     * 暂停
     */
    fun pause()

    /**
     * Takes a resetSource flag, unlike the parameterless stopPlayBack, which is documented as
     * releasing resources.
     */
    fun stop(resetSource: Boolean)

    /**
     * 释放资源
     */
    fun stopPlayBack()

    /**
     * 重试
     */
    fun retry()

    /**
     * 拖动
     *
     * @param seekToParams
     */
    fun seekTo(seekToParams:Long)

    /**
     * 设置播放速度
     */
    fun setSpeed(speed: Float)

    /**
     * 设置画质
     */
    fun setClarity(pos: Int)
    /**
     * 获取当前播放时间
     */
    val currentPosition: Long

    /**
     * Requires a non-null Surface as the target for video output.
     */
    fun setSurface(surface: Surface)

    /**
     * 获取时长
     */
    val duration: Long

    /**
     * 视频清晰度列表
     */
    fun getVideoTrackInfoList(): java.util.ArrayList<VideoTrackInfo>?

    fun getBufferedPercentage(): Int

    /**
     * 处理播放器事件该方法必须在Activity或View 的onTouchEven中调用
     *
     * @param view
     * @param event
     */
    fun setVadTouchEvent(view: View, event: MotionEvent?)

    fun getBufferedPosition(): Long

    /**
     * Overload taking a java.util.ArrayList of URLs and an optional caption list, so callers must
     * pass that concrete type.
     */
    fun play(playUrls: java.util.ArrayList<String>, captionList: java.util.ArrayList<Caption>?)
    /**
     * Accepts a nullable m3u8 URL plus an isSdVideo flag.
     */
    fun playM3u8(m3u8Url: String?, isSdVideo:Boolean)
}
