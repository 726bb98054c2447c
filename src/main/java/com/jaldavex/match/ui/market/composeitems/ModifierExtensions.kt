/*
 * Builds a modifier that draws a thin border behind its content, choosing which sides and corners
 * to stroke from a MarketItemPosition. The pixel sizes and the color are read from the density and
 * the theme during composition, then captured by the drawBehind lambda that runs at draw time. A
 * Top outline is open at the bottom, a Middle one has only its sides, and a Bottom one is open at
 * the top, so equal-width items stacked in that order join into one rounded frame.
 */
package com.jaldavex.match.ui.market.composeitems

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import theme.BaseSpacing as Spacing
import designsystem.borderColor

@Composable
fun Modifier.supersubBorder(
    side: MarketItemPosition = MarketItemPosition.Middle,
): Modifier {
    val density = LocalDensity.current

    // The stroke width is 1dp in pixels. At density 2 that is 2px, which makes the offset below
    // 1px.
    val strokeWidthPx = density.run { 1.dp.toPx() }
    val radiusSizePx = density.run { Spacing.Large.dp.toPx() }
    // A stroke is centered on its path, so each edge is inset by half the stroke width. This keeps
    // the whole line inside the bounds instead of half of it falling outside.
    val offset = strokeWidthPx / 2
    val color = MaterialTheme.colors.borderColor
    val stroke = Stroke(width = strokeWidthPx)
    // The arc's bounding box is twice the corner radius on each side, so each quarter arc has
    // radius radiusSizePx.
    val arcSize = Size(radiusSizePx * 2, radiusSizePx * 2)
    return this.then(
        Modifier.drawBehind {
            val width = size.width
            val height = size.height

            when (side) {
                MarketItemPosition.Top -> {
                    drawLine(
                        color = color,
                        start = Offset(offset, height),
                        end = Offset(offset, radiusSizePx),
                        strokeWidth = strokeWidthPx
                    )
                    // Angles run clockwise from the positive x axis, so sweeping from 180 to 270
                    // goes from the left point to the top point of the circle and draws the
                    // top-left corner.
                    drawArc(
                        topLeft = Offset(offset, offset),
                        startAngle = 180f,
                        sweepAngle = 90f,
                        useCenter = false,
                        size = arcSize,
                        color = color,
                        style = stroke
                    )
                    drawLine(
                        color = color,
                        start = Offset(radiusSizePx + offset, offset),
                        end = Offset(width - radiusSizePx - offset, offset),
                        strokeWidth = strokeWidthPx
                    )
                    // This box sits against the right edge, less the inset, and its sweep from 270
                    // to 360 draws the top-right corner.
                    drawArc(
                        topLeft = Offset(width - (radiusSizePx * 2) - offset, offset),
                        startAngle=270f,
                        sweepAngle = 90f,
                        useCenter = false,
                        size = arcSize,
                        color = color,
                        style = stroke
                    )
                    drawLine(
                        color = color,
                        start = Offset(width - offset, radiusSizePx),
                        end = Offset(width - offset, height),
                        strokeWidth = strokeWidthPx
                    )
                }
                MarketItemPosition.Middle -> {
                    // Both side lines run the full height, from 0 to height, so they meet the open
                    // ends of neighboring Top and Bottom outlines.
                    drawLine(
                        color = color,
                        start = Offset(offset, 0f),
                        end = Offset(offset, height),
                        strokeWidth = strokeWidthPx
                    )
                    drawLine(
                        color = color,
                        start = Offset(width - offset, 0f),
                        end = Offset(width - offset, height),
                        strokeWidth = strokeWidthPx
                    )
                }
                MarketItemPosition.Bottom -> {
                    drawLine(
                        color = color,
                        start = Offset(offset, 0f),
                        end = Offset(offset, height - radiusSizePx),
                        strokeWidth = strokeWidthPx
                    )
                    // A negative sweep goes counter-clockwise, so going from 180 back to 90 draws
                    // the bottom-left corner. The top of the box is height minus 2r minus the
                    // inset.
                    drawArc(
                        topLeft = Offset(offset, height - (radiusSizePx * 2) - offset),
                        startAngle = 180f,
                        sweepAngle = -90f,
                        useCenter = false,
                        size = arcSize,
                        color = color,
                        style = stroke
                    )
                    drawLine(
                        color = color,
                        start = Offset(radiusSizePx + offset, height - offset),
                        end = Offset(width - radiusSizePx - offset, height - offset),
                        strokeWidth = strokeWidthPx
                    )
                    // Going from 90 back to 0 counter-clockwise draws the bottom-right corner.
                    drawArc(
                        topLeft = Offset(width - (radiusSizePx * 2f) - offset, height - (radiusSizePx * 2f) - offset),
                        startAngle = 90f,
                        sweepAngle = -90f,
                        useCenter = false,
                        size = arcSize,
                        color = color,
                        style = stroke
                    )
                    drawLine(
                        color = color,
                        start = Offset(width - offset, height - radiusSizePx),
                        end = Offset(width - offset, 0f),
                        strokeWidth = strokeWidthPx
                    )
                }
                else -> {
                }
            }
        }
    )
}
