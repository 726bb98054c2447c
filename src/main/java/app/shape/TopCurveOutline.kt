package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

/**
 * A rectangle whose top edge is one quadratic curve, a tenth of the height deep. With curveUp the
 * middle of the edge bulges up to the top and the corners sit lower; otherwise the corners are at
 * the top and the middle dips down.
 */
internal fun Size.topCurveOutline(curveUp: Boolean): Path {
    val depth = height * 0.1f
    val cornerY = if (curveUp) depth else 0f
    // The curve passes half-way between its ends and the control point.
    val controlY = if (curveUp) -depth else depth * 2f
    return Path().apply {
        moveTo(0f, height)
        lineTo(width, height)
        lineTo(width, cornerY)
        quadraticBezierTo(width / 2f, controlY, 0f, cornerY)
        close()
    }
}
