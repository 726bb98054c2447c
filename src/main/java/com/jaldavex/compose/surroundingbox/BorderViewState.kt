/*
 * Describes how surroundingBorder strokes its outline: Solid uses one color, Gradient uses a
 * brush, and both carry the stroke width and corner radius.
 */
package com.jaldavex.compose.surroundingbox

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

sealed interface BorderViewState {
    val width: Dp
    val cornerRadius: Dp
    /**
     * Styles for the circles at the left and right ends of the top gap. A circle is drawn only for
     * a Visible style.
     */
    val leftCircleEdgeViewState: BorderStyle
    val rightCircleEdgeViewState: BorderStyle

    data class Solid(
        override val width: Dp,
        override val cornerRadius: Dp,
        override val leftCircleEdgeViewState: BorderStyle,
        override val rightCircleEdgeViewState: BorderStyle,
        val color: Color
    ) : BorderViewState

    data class Gradient(
        override val width: Dp,
        override val cornerRadius: Dp,
        override val leftCircleEdgeViewState: BorderStyle,
        override val rightCircleEdgeViewState: BorderStyle,
        val brush: Brush
    ) : BorderViewState
}
