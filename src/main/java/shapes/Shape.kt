package shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A small card's outline (sizes in pixels): the top-end corner rounded by [topEndRadius], then the
 * end edge slants inward, from [cutHeight] below that corner down to [cutWidth] short of the
 * bottom-end corner, the slant's foot rounded by [cutRadius]; the start corners stay square.
 * GUESS: the cut is the slanted end edge of the zenvaza cards.
 */
class Shape(
    private val topEndRadius: Int,
    private val cutRadius: Int,
    private val cutWidth: Int,
    private val cutHeight: Int,
) : androidx.compose.ui.graphics.Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val cutTop = (topEndRadius + cutHeight).toFloat()
        val footX = size.width - cutWidth
        // The point cutRadius before the foot along the slant, where the rounding starts.
        val slant = Math.hypot(cutWidth.toDouble(), (size.height - cutTop).toDouble()).toFloat()
        val ratio = if (slant > 0f) cutRadius / slant else 0f
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(size.width - topEndRadius, 0f)
            quadraticBezierTo(size.width, 0f, size.width, topEndRadius.toFloat())
            lineTo(size.width, cutTop)
            lineTo(footX + cutWidth * ratio, size.height - (size.height - cutTop) * ratio)
            quadraticBezierTo(footX, size.height, footX - cutRadius, size.height)
            lineTo(0f, size.height)
            close()
        }
        return Outline.Generic(path)
    }
}
