/*
 * Provides a modifier that draws the content and then erases a rounded inner rectangle from it, so
 * only a frame of the content stays visible.
 */
package com.jaldavex.core.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing

@Composable
fun Modifier.drawBordersOnly(): Modifier {
    // The offscreen layer keeps BlendMode.Clear confined to this layer's pixels instead of erasing
    // what was drawn behind it.
    return this
        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            val innerPath = Path()
            val startPadding = ExtendedSpacing.Xxsmall.dp.toPx()
            val endPadding = ExtendedSpacing.Xsmall.dp.toPx()

            // With width 100px, start padding 4px and end padding 8px, the rect spans 4 to 96,
            // which leaves 4px on the left, top and right. Its bottom lies past the layer at 4
            // plus the height, so no bottom border shows.
            val innerRect = Rect(
                offset = Offset(startPadding, startPadding),
                size = Size(
                    width = size.width - endPadding,
                    height = size.height,
                ),
            )

            innerPath.addRoundRect(
                RoundRect(
                    rect = innerRect,
                    topLeft = CornerRadius(Spacing.Intermediate.dp.toPx()),
                    topRight = CornerRadius(Spacing.Intermediate.dp.toPx()),
                ),
            )

            drawContent()
            // Clears the inner area so that only the borders of the content stay visible.
            drawPath(
                path = innerPath,
                color = Color.Transparent,
                blendMode = BlendMode.Clear,
            )
        }
}
