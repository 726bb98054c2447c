/*
 * Builds a closed badge outline with slanted left and right edges. The top edge starts topOffset
 * in from the left and runs to the right edge. The bottom edge runs from the left edge to
 * bottomOffset short of the right. Each corner is rounded with a quadratic curve, and a new Path
 * is returned on every call.
 */
@file:JvmName("ZenvazaShapes")

package com.jaldavex.feature.zenvaza.ui.common

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

// Skewed badge outline with rounded corners, inset from the given size.
fun zenvazaBadgePath(
    size: Size,
    topOffset: Float = 0f,
    bottomOffset: Float = 0f,
    cornerRadius: Float = 0f,
    xPadding: Float = 0f,
    yPadding: Float = 0f,
): Path {
    val path = Path()
    // These angles are the slopes used to step cornerRadius away from each corner along the
    // slanted sides. With topOffset 0, size.height / 0f is infinity and atan gives π/2. Cos is
    // then about 0 and sin is 1, so the path starts cornerRadius straight below the top-left
    // corner.
    val topLeftAngle = atan(size.height / topOffset)
    val topRightAngle = atan(bottomOffset / size.height)
    val bottomLeftAngle = atan(topOffset / size.height)
    val bottomRightAngle = atan(size.height / bottomOffset)
    // Every coordinate is shifted by xPadding, which shrinks the outline equally on all sides.
    path.moveTo((topOffset + xPadding) - cos(topLeftAngle) * cornerRadius, (yPadding + xPadding) + sin(topLeftAngle) * cornerRadius)
    path.quadraticTo(topOffset + xPadding, yPadding + xPadding, (topOffset + xPadding) + cornerRadius, yPadding + xPadding)
    path.lineTo((size.width - cornerRadius) - xPadding, yPadding + xPadding)
    path.quadraticTo(size.width - xPadding, yPadding + xPadding, (size.width - sin(topRightAngle) * cornerRadius) - xPadding, (yPadding + xPadding) + cos(topRightAngle) * cornerRadius)
    path.lineTo(((size.width - bottomOffset) + cos(bottomRightAngle) * cornerRadius) - xPadding, (size.height - sin(bottomRightAngle) * cornerRadius) - xPadding)
    path.quadraticTo((size.width - bottomOffset) - xPadding, size.height - xPadding, ((size.width - bottomOffset) - cornerRadius) - xPadding, size.height - xPadding)
    path.lineTo(xPadding + cornerRadius, size.height - xPadding)
    path.quadraticTo(xPadding, size.height - xPadding, xPadding + sin(bottomLeftAngle) * cornerRadius, (size.height - cos(bottomLeftAngle) * cornerRadius) - xPadding)
    // close draws the left edge back up to the starting point.
    path.close()
    return path
}
