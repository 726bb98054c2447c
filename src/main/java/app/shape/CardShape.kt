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
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, cutTop)
            lineTo(cutFoot + bottomEndCorner * 0.7071f, size.height - bottomEndCorner * 0.7071f)
            quadraticBezierTo(cutFoot, size.height, cutFoot - bottomEndCorner, size.height)
            lineTo(bottomStartCorner, size.height)
            quadraticBezierTo(0f, size.height, 0f, size.height - bottomStartCorner)
            close()
        }
        return Outline.Generic(path)
    }
}
