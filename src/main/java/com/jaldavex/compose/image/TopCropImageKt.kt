package com.jaldavex.compose.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.math.ceil
import kotlin.math.max

/**
 * Simple image that is zoomed in to be cropped from the top of the picture.
 *
 * @param pivotX 50% by default
 * @param pivotY 0% by default
 */
@Composable
fun TopCropImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    pivotX: Float = 0.5f,
    pivotY: Float = 0f
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .graphicsLayer {
                // Scaling around this origin keeps the top-centre point fixed by default, so the
                // zoom crops the bottom and sides.
                transformOrigin = TransformOrigin(pivotX, pivotY)
                // The larger of the two ratios is rounded up to a whole number. For example, a
                // 1200x800 painter in a 600x600 layout gives ceil(max(1.33, 2)) = 2.
                val scale = ceil(max(
                    painter.intrinsicSize.height / size.height,
                    painter.intrinsicSize.width / size.width
                ))
                scaleX = scale
                scaleY = scale
            }
    )
}
