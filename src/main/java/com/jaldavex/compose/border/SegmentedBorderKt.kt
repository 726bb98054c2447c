/*
 * Draws part of a rounded rectangle outline behind a composable's content, and a BorderDrawMode
 * picks which sides and corners are stroked. The stroke width is converted to pixels once per
 * composition. On every draw the modifier reads the current size and converts the corner radius.
 * Straight edges are drawn with drawLine and rounded corners with quarter arcs whose endpoints
 * meet the line ends. Coordinates run from (0,0) at the top left to (width,height), so each stroke
 * is centred on the layout bounds.
 */
package com.jaldavex.compose.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

fun Modifier.drawSegmentedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadius: Dp,
    borderOrder: BorderDrawMode,
) = composed {
    // Read from LocalDensity inside composed, because the density is only reachable during
    // composition; the draw lambda below captures the pixel value.
    val borderStrokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
    drawBehind {
        val width = this.size.width
        val height = this.size.height
        // Converted through the DrawScope's own density. With a radius above half the width or
        // height, the computed line ends pass each other.
        val cornerRadiusPx = cornerRadius.toPx()

        when (borderOrder) {
            // Open at the top, giving a U shape. Arc angles run clockwise from the positive x
            // axis, so 90 starts at the bottom and 0 at the right. With width 100, height 40 and
            // radius 8, the left line runs from (0,0) to (0,32). The arc box sits at (0,24), 16 by
            // 16, and sweeps from (8,40) to (0,32). The bottom line then runs from (8,40) to
            // (92,40).
            BorderDrawMode.DrowAllExceptTopBorder -> {
                // left line
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(0f, height - cornerRadiusPx),
                    strokeWidth = borderStrokeWidthPx
                )
                // bottom left corner
                drawArc(
                    color = color,
                    startAngle = 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(0f, height - cornerRadiusPx * 2f),
                    size = Size(cornerRadiusPx * 2f, cornerRadiusPx * 2f),
                    style = Stroke(borderStrokeWidthPx)
                )
                //bottom line
                drawLine(
                    color = color,
                    start = Offset(cornerRadiusPx, height),
                    end = Offset(width - cornerRadiusPx, height),
                    strokeWidth = borderStrokeWidthPx
                )
                // bottom right corner
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - cornerRadiusPx * 2f, height - cornerRadiusPx * 2f),
                    size = Size(cornerRadiusPx * 2f, cornerRadiusPx * 2f),
                    style = Stroke(borderStrokeWidthPx)
                )
                // right line
                drawLine(
                    color = color,
                    start = Offset(width, height - cornerRadiusPx),
                    end = Offset(width, 0f),
                    strokeWidth = borderStrokeWidthPx
                )
            }
            // Mirror of the case above, open at the bottom. The arcs sit in the top corners,
            // starting at 180 (left) and 270 (top), and the side lines run from the arc ends down
            // to height.
            BorderDrawMode.DrawAllExceptBottomBorder -> {
                // left line
                drawLine(
                    color = color,
                    start = Offset(0f, height),
                    end = Offset(0f, cornerRadiusPx),
                    strokeWidth = borderStrokeWidthPx
                )
                // left top corner
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(0f, 0f),
                    size = Size(cornerRadiusPx * 2f, cornerRadiusPx * 2f),
                    style = Stroke(borderStrokeWidthPx)
                )
                //top line
                drawLine(
                    color = color,
                    start = Offset(cornerRadiusPx, 0f),
                    end = Offset(width - cornerRadiusPx, 0f),
                    strokeWidth = borderStrokeWidthPx
                )
                // right top corner
                drawArc(
                    color = color,
                    startAngle = 270f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - cornerRadiusPx * 2f, 0f),
                    size = Size(cornerRadiusPx * 2f, cornerRadiusPx * 2f),
                    style = Stroke(borderStrokeWidthPx)
                )
                // right line
                drawLine(
                    color = color,
                    start = Offset(width, cornerRadiusPx),
                    end = Offset(width, height),
                    strokeWidth = borderStrokeWidthPx
                )
            }
            // Only the two full-height sides are stroked, and the corner radius is not used.
            BorderDrawMode.DrawLeftAndRightBorder -> {
                // left line
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(0f, height),
                    strokeWidth = borderStrokeWidthPx
                )
                // right line
                drawLine(
                    color = color,
                    start = Offset(width, 0f),
                    end = Offset(width, height),
                    strokeWidth = borderStrokeWidthPx
                )
            }
        }
    }
}
