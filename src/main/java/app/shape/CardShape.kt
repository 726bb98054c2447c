package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A card's outline: square top corners, a bottom-start corner rounded by [bottomStartCorner] and the
 * bottom-end corner cut away from [bottomEndCutPercent] of the height down to the bottom edge, the
 * cut's foot rounded by [bottomEndCorner] (radii in pixels). GUESS: the cut runs at 45 degrees.
 */
class CardShape(
    private val bottomEndCorner: Float,
    private val bottomEndCutPercent: Float,
    private val bottomStartCorner: Float,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val cutTop = size.height * bottomEndCutPercent / 100f
        val cutFoot = size.width - (size.height - cutTop)
        fun mirrorX(v: Float) = if (layoutDirection == LayoutDirection.Rtl) size.width - v else v
        val path = Path().apply {
            moveTo(mirrorX(0f), 0f)
            lineTo(mirrorX(size.width), 0f)
            lineTo(mirrorX(size.width), cutTop)
            lineTo(mirrorX(cutFoot + bottomEndCorner * 0.7071f), size.height - bottomEndCorner * 0.7071f)
            quadraticBezierTo(mirrorX(cutFoot), size.height, mirrorX(cutFoot - bottomEndCorner), size.height)
            lineTo(mirrorX(bottomStartCorner), size.height)
            quadraticBezierTo(mirrorX(0f), size.height, mirrorX(0f), size.height - bottomStartCorner)
            close()
        }
        return Outline.Generic(path)
    }
}
