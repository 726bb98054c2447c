/*
 * Moves a view from (startX, startY) to (endX, endY) over 500 ms. X changes linearly. Y changes
 * linearly when moving up or staying level, and along a quadratic curve when moving down.
 */
package com.jaldavex.sdk.animation

import android.view.animation.Animation
import android.view.animation.Transformation

class ArcTranslateAnimation(
    private val startX: Float,
    private val endX: Float,
    private val startY: Float,
    private val endY: Float
) : Animation() {
    init {
        duration = Constants.ARC_ANIMATION_DURATION_IN_MS
    }

    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation
    ) {
        val newX = if (startX == endX) {
            startX
        } else {
            startX + (endX - startX) * interpolatedTime
        }

        // With d = |startY - endY|, the formula reduces to startY + d(2t² - t). For d = 100, Y is
        // 12.5 above startY at t = 0.25, back at startY at t = 0.5, and at startY + 100 at t = 1.
        val newY = if (startY < endY) {
            // Moving down: quadratic curve that first rises above startY before reaching endY
            startY + (interpolatedTime * interpolatedTime * Math.abs(startY - endY) + 2.0 * interpolatedTime * (1.0 - interpolatedTime) * (-0.5 * Math.abs(
                startY - endY
            ))).toFloat()
        } else {
            startY + interpolatedTime * (endY - startY)
        }

        t.matrix.setTranslate(newX, newY)
    }

    companion object Constants {
        const val ARC_ANIMATION_DURATION_IN_MS = 500L
    }
}
