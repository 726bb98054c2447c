/*
 * Wraps the Size extension topCurveOutline called with true as a generic outline;
 * TopCurveDownShape is the same shape with false.
 */
package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TopCurveUpShape : Shape{

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(size.topCurveOutline(true))
    }

    override fun toString(): String {
        return "TopCurveUpShape"
    }
}
