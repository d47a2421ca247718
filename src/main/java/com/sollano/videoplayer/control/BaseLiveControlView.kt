package com.sollano.videoplayer.control

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.sollano.videoplayer.interfaces.ILiveVideoController

/**
 * @interface: 抽象控制器,所有直播自定义的控制器都必须继承于此
 */

abstract class BaseLiveControlView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet), ILiveVideoController
