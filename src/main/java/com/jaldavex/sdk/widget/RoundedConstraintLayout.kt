/*
 * ConstraintLayout that clips its own drawing and its children to a rounded rectangle and strokes
 * an optional border. Both jobs go to a Clipper built once from XML attributes. onSizeChanged
 * keeps the Clipper's outline matched to the view size.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import resources.Styleables

open class RoundedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val clipper: Clipper

    init {
        // Each attribute defaults to 0 or transparent, so with none set the corners are square and
        // the border is invisible.
        clipper = context.obtainStyledAttributes(attrs, Styleables.roundedConstraintLayout, 0, 0).run {
            try {
                val radius = getDimension(Styleables.roundedConstraintLayoutRadius, 0f)
                val topLeft = getDimension(Styleables.roundedConstraintLayoutTopLeftRadius, 0f)
                val topRight =
                    getDimension(Styleables.roundedConstraintLayoutTopRightRadius, 0f)
                val bottomLeft =
                    getDimension(Styleables.roundedConstraintLayoutBottomLeftRadius, 0f)
                val bottomRight =
                    getDimension(Styleables.roundedConstraintLayoutBottomRightRadius, 0f)
                val strokeColor =
                    getColor(Styleables.roundedConstraintLayoutStrokeColor, Color.TRANSPARENT)
                val border =
                    getDimension(Styleables.roundedConstraintLayoutBorderWidth, 0f)

                // A positive uniform radius overrides every per-corner value. Otherwise the array
                // lists x and y radii for top-left, top-right, bottom-right and bottom-left; for
                // example, topLeft 12 alone gives [12,12,0,0,0,0,0,0].
                val radii = if (radius > 0) {
                    floatArrayOf(
                        radius, radius, radius, radius, radius, radius, radius, radius
                    )
                } else {
                    floatArrayOf(
                        topLeft, topLeft,
                        topRight, topRight,
                        bottomRight, bottomRight,
                        bottomLeft, bottomLeft
                    )
                }
                Clipper(radii = radii, color = strokeColor, borderWidth = border)
            } finally {
                recycle()
            }
        }
        // Clears the will-not-draw flag a ViewGroup starts with, so the overridden draw() runs for
        // this layout.
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children render through dispatchDraw, so they are clipped to the rounded outline too.
        clipper.clipAndDraw(canvas) { super.dispatchDraw(canvas) }
    }

    override fun draw(canvas: Canvas) {
        clipper.clipAndDraw(canvas) { super.draw(canvas) }
    }

    override fun onSizeChanged(currentWidth: Int, currentHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(currentWidth, currentHeight, oldWidth, oldHeight)
        clipper.setSize(currentWidth, currentHeight)
    }
}
