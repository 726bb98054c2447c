package com.jaldavex.compose.image

import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

private val overlayOffset = c_2(1f, -1f)

fun t0.c_2.drawBottomOverlay(
    color: Color,
    bottomOffset: Float = 0f
) {
    // Gradient runs from the color at alpha bottomOffset at the top to the full color at the
    // bottom; the default 0 starts transparent.
    drawRect(
        brush = Brush.verticalGradient(
            0f to color.copy(alpha = bottomOffset),
            1f to color
        )
    )
}

fun getOverlayOffset() = overlayOffset
