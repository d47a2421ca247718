/*
 * Declares the view-side controller contract. Calls such as prepared, showLoading, showErrorStatus
 * and showCompleteStatus update the UI, while setProgress and setDuration feed the progress
 * display. setPlayer links the controller back to an IPlayer, and the listener setters, all
 * accepting null, carry user actions outward. Only back and throwScreen have default empty bodies,
 * so every other member must be implemented.
 */
package com.sollano.videoplayer.interfaces

import android.view.ViewGroup
import android.widget.TextView

import com.sollano.videoplayer.VideoTrackInfo

/**
 * @interface:视频控制器
 * 实现此接口可以是自定义控制器
 * 继承于[BaseControlView]实现自己的控制器
 */

interface IVideoController {

    /**
     * 播放中
     */
    fun start(isPlaying: Boolean)


    /**
     * Nullable, unlike adRoot, so an implementation may provide no buffer ad container.
     */
    val bufferAdRoot: ViewGroup?
    /**
     * 播放居中false,播放暂停点击播放true
     */
    fun setUserPause(isUse: Boolean)

    fun resetBufferAdUI()
    /**
     * 视频准备完成，需要隐藏loading条
     */
    fun prepared()

    /**
     * 设置当前播放器状态
     *
     * @param screenStatus
     */
    fun setScreenStatus(screenStatus: Int)


    /**
     * 设置观看进度
     *
     * @param progress
     */
    fun setProgress(progress: Long)

    /**
     * 设置时长
     *
     * @param duration
     */
    fun setDuration(duration: Long)

    /**
     * 播放过程中控制器的显示与隐藏
     */
    fun showController()

    /**
     * The default does nothing, so implementers override it only when they need it.
     */
    fun back(){

    }


    fun hideController()

    fun setLastEpisode(isLastEpisode: Boolean)
    /**
     * 显示加载条，在视频准备的时候回调此方法，显示加载条
     */
    fun showLoading(loadingText:Boolean)

    /**
     * 是否锁定屏幕，如果锁定屏幕，屏幕触摸无效
     *
     * @return 锁定true
     */
    fun isLockScreen(): Boolean


    /**
     * 视频播放错误
     */
    fun showErrorStatus()

    /**
     * 显示缩略图
     */
    fun showThumImage()
    /**
     * 显示缓冲广告
     */
    fun showBufferAdUI()

    /**
     * 隐藏缩略图
     */
    fun hideThumImage()

    /**
     * 隐藏错误状态
     */
    fun hideErrorStatus()

    /**
     * 缩放，放大或缩小
     */
    fun zoom()
    /**
     * Empty default body, like back.
     */
    fun throwScreen(){
    }
    /**
     * 视频播放完成
     */
    fun showCompleteStatus()
    fun hideCompleteStatus()
    /**
     * Non-null, so every implementation must supply an ad container view.
     */
    val adRoot: ViewGroup
    val bufferAdTimeTextView: TextView?
    fun setPlayer(player: IPlayer)
    fun setOnScreenStatusChangedListener(onScreenStatusChangedListener: OnScreenStatusChangedListener?)
    fun setTitle(title: String?)
    fun setSendHandlerMsgListener(onSendHandlerMsgListener: OnSendHandlerMsgListener?)
    fun setOnPlayNextListener(onPlayNextListener: OnPlayNextListener?)
    fun setOnPlayStatusListener(onPlayStatusListener: OnPlayStatusListener?)
    fun displayPlayLoadingStatus()
    /**
     * Controller-side seek, separate from IPlayer.seekTo; both take a Long.
     */
    fun seekTo(progress: Long)
    fun setCurrentClarity(clarity: VideoTrackInfo?)
    fun isFullScreen(): Boolean
    fun lockScreen()
    fun isUserPause():Boolean

}
