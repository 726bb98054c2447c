package com.jaldavex.compose.text

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Fades the content out over a 12dp strip at the chosen horizontal edges. [edges] is a bit set:
 * 1 is the start edge, 2 the end edge (3 both); start and end follow the layout direction.
 */
fun Modifier.fadingEdge(edges: Int): Modifier = this
    // Offscreen compositing gives the content its own layer, so the DstIn masks fade only it and
    // not what is drawn under it.
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        drawContent()
        val rtl = layoutDirection == LayoutDirection.Rtl
        if (edges and 1 != 0) drawFadedEdge(left = !rtl)
        if (edges and 2 != 0) drawFadedEdge(left = rtl)
    }

private fun ContentDrawScope.drawFadedEdge(left: Boolean) {
    val edgeWidth = 12.dp.toPx()
    drawRect(
        brush = Brush.horizontalGradient(
            colors = listOf(Color.Transparent, Color.Black),
            startX = if (left) 0f else size.width,
            endX = if (left) edgeWidth else size.width - edgeWidth
        ),
        topLeft = Offset(if (left) 0f else size.width - edgeWidth, 0f),
        size = Size(edgeWidth, size.height),
        blendMode = BlendMode.DstIn
    )
}
