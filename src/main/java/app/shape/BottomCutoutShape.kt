/*
 * Outlines the full rectangle minus a copy of itself shifted right by width*cutFraction, which
 * leaves only a left strip of that width. The fraction is not clamped.
 */
package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BottomCutoutShape(private val cutFraction: Float) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val path = Path()
        path.reset()

        val outlineRect = size.toRect()
        // The shift works out to width*cutFraction. With width 200 and cutFraction 0.3, cutWidth
        // is 140, the copy starts at x = 60, and the strip 0..60 remains. At 0 nothing remains; at
        // 1 or more the whole rectangle remains.
        val cutWidth = size.width * (1f - cutFraction)

        val rectLeft = Path()
        val rectRight = Path()
        rectLeft.addRect(outlineRect)
        rectRight.addRect(outlineRect.translate(size.width - cutWidth, 0f))
        // Subtract the horizontally shifted copy from the full rect
        path.op(
            path1 = rectLeft,
            path2 = rectRight,
            operation = PathOperation.Difference
        )

        path.close()

        return Outline.Generic(path)
    }
}
