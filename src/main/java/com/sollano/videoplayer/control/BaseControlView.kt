package com.sollano.videoplayer.control

import android.content.Context
import android.widget.RelativeLayout

import com.sollano.videoplayer.interfaces.IVideoController

/**
 * Desc: 抽象控制器，所有自定义的控制器都必须继承于此
 */
abstract class BaseControlView(context: Context) : RelativeLayout(context), IVideoController
