/*
 * Empty AnimationListener; because it is open, subclasses override only the callbacks they need.
 */
package com.sollano.main.utils

import android.view.animation.Animation

open class SimpleAnimListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
