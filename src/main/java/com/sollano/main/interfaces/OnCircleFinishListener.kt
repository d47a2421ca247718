/*
 * Declares a single callback with no arguments; it carries only the signal.
 */
package com.sollano.main.interfaces

/**
 * 圆圈动画结束监听
 */
interface OnCircleFinishListener {

    fun onCircleFinish()

}
