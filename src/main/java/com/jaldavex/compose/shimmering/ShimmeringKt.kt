package com.jaldavex.compose.shimmering

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import theme.disabledContentColor

/**
 * A horizontal Shimmering view. Bacically, it looks like a gradient that is being moved from one side to the other.
 * @param modifier Modifier to be applied to the layout.
 * @param color background color of the shimmering view.
 * @param gradientColor list of stop colors to be used in the gradient.
 * @param shape shape of the shimmering component.

 */
@Composable
fun HorizontalShimmering(
    modifier: Modifier,
    color: Color = MaterialTheme.colors.disabledContentColor,
    gradientColor: List<Color> =
        listOf(
            MaterialTheme.colors.disabledContentColor.copy(alpha = 0.9f),
            Color.Gray,
            MaterialTheme.colors.disabledContentColor.copy(alpha = 0.9f)
        ),
    shape: Shape = RectangleShape
) {
    // One infinite transition drives the sweep for as long as this stays in composition.
    val transition = rememberInfiniteTransition("horizontal shimmering")
    // The gradient end moves linearly from 0 to 1000 px in 1000 ms, about 1 px per ms, then jumps
    // back to 0 because of Restart.
    val startOffsetX by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "horizontal shimmering translation animation",
    )
    // The gradient spans only x 0..startOffsetX; past endX the last stop color fills the rest, so
    // the sweep is fixed in pixels, not scaled to the view width.
    val brush = Brush.horizontalGradient(gradientColor, startX = 0f, endX = startOffsetX)
    // The solid color is painted first and the gradient over it, both clipped to the same shape.
    Spacer(
        modifier = modifier
            .background(
                color = color,
                shape = shape
            )

            .background(brush = brush, shape = shape)
    )
}
