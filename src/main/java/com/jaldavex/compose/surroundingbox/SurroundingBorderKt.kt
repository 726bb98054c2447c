/*
 * Draws a rounded-rectangle outline behind the modified content, with a gap cut into the top edge.
 * The gap is centered and sized to the surrounded component plus spacing on each side. The path is
 * built in the drawWithCache block, so it is not rebuilt on every frame. It runs clockwise from
 * the top-left, around the right, bottom and left sides, back to the top-left corner. onDrawBehind
 * then strokes the path with the state's color or brush and adds an optional circle at each end of
 * the gap.
 */
package com.jaldavex.compose.surroundingbox

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import theme.ExtendedSpacing

/**
 * This modifier allows to draw a Surrounding Box at the bottom of a component, and surround it by following the outlines
 * (4 corners and cutout at the bottom). It's like a Card but the top shape is cut (usefull to display a larger second component
 * surrounded by a solid color, for example)
 */
fun Modifier.surroundingBorder(
    borderViewState: BorderViewState,
    surroundedComponentWidth: Dp
): Modifier =
    then(
        Modifier.drawWithCache {
            val cornerRadiusPx = borderViewState.cornerRadius.toPx()
            val borderWidthPx = borderViewState.width.toPx()
            // This is the side of the square box passed to each arcTo. Example: an 8 dp radius at
            // density 2 gives 16 px and a 32 px box.
            val strokeDiameter = cornerRadiusPx * 2

            // Gap width in pixels. Example: a 100 px wide view with a 40 px gap has the gap
            // spanning x 30 to 70.
            val surroundedWidthPx = (surroundedComponentWidth + ExtendedSpacing.Xxsmall.dp * 2).toPx()

            val outline: Path = Path().apply {
                reset()
                moveTo(x = cornerRadiusPx, y = 0f)
                lineTo(x = (size.width - surroundedWidthPx) / 2f, y = 0f)
                // Moving the pen across the gap leaves the top edge unstroked between the two top
                // segments.
                moveTo(x = (size.width + surroundedWidthPx) / 2f, y = 0f)
                lineTo(x = size.width - cornerRadiusPx, y = 0f)
                // Top-right corner: the arc starts straight above the arc's center and sweeps 90
                // degrees clockwise, ending on the right edge one radius below the top.
                arcTo(
                    rect = Rect(
                        left = size.width - strokeDiameter,
                        top = 0f,
                        right = size.width,
                        bottom = strokeDiameter
                    ),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                // Because forceMoveTo is false, the following arcTo joins its start point with a
                // line, so the side stays continuous.
                lineTo(x = size.width, y = size.height - strokeDiameter)
                arcTo(
                    rect = Rect(
                        left = size.width - strokeDiameter,
                        top = size.height - strokeDiameter,
                        right = size.width,
                        bottom = size.height
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                lineTo(cornerRadiusPx, size.height)
                arcTo(
                    rect = Rect(
                        left = 0f,
                        top = size.height - strokeDiameter,
                        right = strokeDiameter,
                        bottom = size.height
                    ),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                // The final arc ends at (cornerRadiusPx, 0), the path's starting point. The
                // outline is therefore visually closed without calling close.
                lineTo(x = 0f, y = strokeDiameter)
                arcTo(
                    rect = Rect(
                        left = 0f,
                        top = 0f,
                        right = strokeDiameter,
                        bottom = strokeDiameter
                    ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
            }

            // The stroke is centered on the path, so half the border width lies outside the layout
            // bounds.
            onDrawBehind {
                // Both subtypes use the same stroke width: Gradient paints with its brush and
                // Solid with its single color.
                if (borderViewState is BorderViewState.Gradient) {
                    drawPath(
                        path = outline,
                        style = Stroke(width = borderWidthPx),
                        brush = borderViewState.brush
                    )
                } else if (borderViewState is BorderViewState.Solid) {
                    drawPath(
                        path = outline,
                        style = Stroke(width = borderWidthPx),
                        color = borderViewState.color
                    )
                }

                val leftCircleEdgeViewState = borderViewState.leftCircleEdgeViewState
                // The circle's center sits on the top edge, one radius left of the gap start, so
                // its right side touches the gap. Example: a gap starting at x 30 and a 4 px
                // radius put the center at x 26.
                if (leftCircleEdgeViewState != BorderStyle.Hidden && leftCircleEdgeViewState is BorderStyle.Visible) {
                    val radius = leftCircleEdgeViewState.radius.toPx()
                    drawCircle(
                        color = leftCircleEdgeViewState.color,
                        radius = radius,
                        center = Offset(
                            x = (size.width - surroundedWidthPx) / 2f - radius,
                            y = 0f
                        )
                    )
                }

                val rightCircleEdgeViewState = borderViewState.rightCircleEdgeViewState
                // This mirrors the left circle: the center is one radius right of the gap end, so
                // the circle's left side touches the gap.
                if (rightCircleEdgeViewState != BorderStyle.Hidden && rightCircleEdgeViewState is BorderStyle.Visible) {
                    val radius = rightCircleEdgeViewState.radius.toPx()
                    drawCircle(
                        color = rightCircleEdgeViewState.color,
                        radius = radius,
                        center = Offset(
                            x = (size.width + surroundedWidthPx) / 2f + radius,
                            y = 0f
                        )
                    )
                }
            }
        }
    )
