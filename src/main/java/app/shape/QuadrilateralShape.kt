package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class QuadrilateralShape(

    // Oben Links: Horizontal absolute Inset
    private val topLeftX: Dp = 0.dp,
    // Oben Links: Vertikal absolute Inset
    private val topLeftY: Dp = 0.dp,

    // Oben Rechts: Horizontal relative Inset
    private val topRightInsetX: Dp = 0.dp,
    // Oben Rechts: Vertikal relative Inset
    private val topRightInsetY: Dp = 0.dp,

    // Unten Links: Horizontal relative Inset
    private val bottomLeftInsetX: Dp = 0.dp,
    // Unten Links: Vertikal relative Inset
    private val bottomLeftInsetY: Dp = 0.dp,

    // Unten Rechts: Horizontal relative Inset
    private val bottomRightInsetX: Dp = 0.dp,
    // Unten Rechts: Vertikal relative Inset
    private val bottomRightInsetY: Dp = 0.dp,

) : Shape{

    /**
     * Uses the density passed to createOutline. At density 2, 10.dp becomes 20 px.
     */
    private fun Dp.toPixels(density: Density): Float {
        return with(density) { this@toPixels.toPx() }
    }

    /**
     * layoutDirection is not read, so the left and right corners do not swap in right-to-left
     * layouts.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        path.reset()

        // Each inset is measured inward from the two edges that meet at its own corner. The
        // corners are visited clockwise from top-left.
        path.moveTo(topLeftX.toPixels(density), topLeftY.toPixels(density))
        // With width 200 px, density 2 and topRightInsetX 10.dp, this corner is at x 180.
        path.lineTo(
            size.width - topRightInsetX.toPixels(density),
            topRightInsetY.toPixels(density))
        path.lineTo(
            size.width - bottomRightInsetX.toPixels(density),
            size.height - bottomRightInsetY.toPixels(density)
        )
        path.lineTo(
            bottomLeftInsetX.toPixels(density),
            size.height - bottomLeftInsetY.toPixels(density),
        )

        path.close()

        return Outline.Generic(path)
    }

    override fun toString(): String {
        return "QuadrilateralShape"
    }
}
