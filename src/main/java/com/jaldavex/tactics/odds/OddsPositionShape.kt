/*
 * Builds an outline whose corner radii depend on the odds position, traced by getOddsViewPath and
 * closed into a generic outline.
 */
package com.jaldavex.tactics.odds

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class OddsPositionShape(
    private val oddsPosition: OddsAlignment,
    private val size: Dp,
    private val offset: Dp,
) : Shape {

    /**
     * The size parameter is the shape's bounds and shadows the size property, so the property is
     * read as this.size below.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        // Each side is rounded by offset except the one matching the position: LEFT squares the
        // leading corner, RIGHT the trailing one, and CENTER rounds both.
        val trailingCorner = when (oddsPosition) {
            OddsAlignment.LEFT -> CornerSize(offset).toPx(size, density)
            OddsAlignment.CENTER -> CornerSize(offset).toPx(size, density)
            OddsAlignment.RIGHT -> 0f
        }
        val leadingCorner = when (oddsPosition) {
            OddsAlignment.LEFT -> 0f
            OddsAlignment.CENTER -> CornerSize(offset).toPx(size, density)
            OddsAlignment.RIGHT -> CornerSize(offset).toPx(size, density)
        }
        // Corner sizes of both sides depend on where the odds are placed.
        path.getOddsViewPath(size, leadingCorner, trailingCorner, CornerSize(this.size).toPx(size, density))
        path.close()
        return Outline.Generic(path)
    }
}
