/*
 * Outlines a rectangle whose bottom edge is replaced by a curve between two small corner arcs. The
 * path starts at the bottom-right and runs along the bottom to the left. It then climbs straight
 * up the left side and crosses the top edge before closing. Both parameters are clamped to 0..1.
 */
package app.shape

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BottomCurveShape(
    private val curveHeight: Float,
    private val curveDepth: Float
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        path.reset()

        path.moveTo(size.width, size.height)

        // The oval sits in the bottom-right corner. For example, with a size of 200x100 and
        // curveDepth 0.1, the oval spans 190..200 by 70..98. A line runs up to (200, 84), and the
        // arc then sweeps to (195, 98).
        path.arcTo(
            Rect(
                left = size.width - size.width * curveDepth.coerceIn(0f , 1f)/2f,
                top = size.height - size.height * curveDepth.coerceIn(0f , 1f)*3f,
                right = size.width,
                bottom = size.height-2f,
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        // The control point's y is height*curveHeight. At 0.8 this gives y = 80, so the edge bows
        // upward toward the middle; at 1 it stays flat.
        path.quadraticBezierTo(
            size.width/2f,
            size.height * curveHeight.coerceIn(0f , 1f),
            0f,
            size.height,
        )

        // A line first joins (0, height) to the bottom of this mirrored oval, and the arc then
        // sweeps up to its left side.
        path.arcTo(
            Rect(
                left = 0f,
                top = size.height - size.height * curveDepth.coerceIn(0f , 1f)*3f,
                right = size.width * curveDepth.coerceIn(0f , 1f)/2f,
                bottom = size.height-2f,
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        path.lineTo(0f, 0f)
        path.lineTo(size.width, 0f)

        path.close()

        return Outline.Generic(path)
    }

    override fun toString(): String {
        return "BottomCurveShape"
    }
}
