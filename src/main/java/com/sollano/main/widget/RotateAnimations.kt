/*
 * Spins a view one full turn around its vertical axis about its center, accelerating. initialize
 * sets duration to 300 ms and the interpolator, replacing values assigned before start.
 */
package com.sollano.main.widget

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

class RotateAnimations : Animation() {

    var center_X = 0f
    var center_Y = 0f
    private val camera by lazy { Camera() }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        val matrix: Matrix? = t?.matrix
        // save and restore keep each frame's rotation from adding to the last; at interpolatedTime
        // 0.5 the turn is 180 degrees.
        camera.save()
        camera.rotateY(360 * interpolatedTime)
        camera.getMatrix(matrix)
        // Shifting by minus the center before rotating and back after makes the center, e.g. (100,
        // 50) for a 200x100 view, the pivot.
        matrix?.preTranslate(-center_X,-center_Y)
        matrix?.postTranslate(center_X,center_Y)
        camera.restore()
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        center_X = width.div(2f)
        center_Y = height.div(2f)

        duration = 300
        interpolator = AccelerateInterpolator()
    }
}
