/*
 * Wraps the Size extension topCurveOutline called with false as a generic outline; TopCurveUpShape
 * is identical except it passes true.
 */
package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TopCurveDownShape : Shape{

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(size.topCurveOutline(false))
    }

    override fun toString(): String {
        return "TopCurveDownShape"
    }
}
