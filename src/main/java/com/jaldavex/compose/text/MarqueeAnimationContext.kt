package com.jaldavex.compose.text

import androidx.compose.ui.MotionDurationScale

/**
 * Runs the marquee's animations at their own speed whatever the system animation scale is.
 */
internal object MarqueeAnimationContext : MotionDurationScale {
    override val scaleFactor: Float
        get() = 1f
}
