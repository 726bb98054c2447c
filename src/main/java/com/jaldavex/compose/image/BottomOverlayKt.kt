/*
 * Fills the whole draw area with a vertical gradient toward a solid color at the bottom, and
 * shares a top-end alignment.
 */
package com.jaldavex.compose.image

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private val overlayOffset = BiasAlignment(1f, -1f)

fun DrawScope.drawBottomOverlay(
    color: Color,
    bottomOffset: Float = 0f
) {
    drawRect(
        brush = Brush.verticalGradient(
            0f to color.copy(alpha = bottomOffset),
            1f to color
        )
    )
}

fun getOverlayOffset() = overlayOffset
