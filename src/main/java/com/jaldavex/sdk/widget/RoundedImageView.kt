/*
 * ImageView that clips its image to a rounded rectangle and strokes an optional border on top. It
 * uses a Clipper configured once from XML attributes and resized in onSizeChanged.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import resources.Styleables

open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipper: Clipper

    init {
        // The corner, stroke color and border width attributes default to 0 or transparent, giving
        // square corners and no visible border when unset.
        clipper = context.obtainStyledAttributes(attrs, Styleables.roundedImageView, 0, 0).run {
            try {
                val radius = getDimension(Styleables.roundedImageViewRadius, 0f)
                val topLeft = getDimension(Styleables.roundedImageViewTopLeftRadius, 0f)
                val topRight = getDimension(Styleables.roundedImageViewTopRightRadius, 0f)
                val bottomLeft = getDimension(Styleables.roundedImageViewBottomLeftRadius, 0f)
                val bottomRight = getDimension(Styleables.roundedImageViewBottomRightRadius, 0f)
                val strokeColor = getColor(Styleables.roundedImageViewStrokeColor, Color.TRANSPARENT)
                val border = getDimension(Styleables.roundedImageViewBorderWidth, 0f)

                // A uniform radius above 0 wins: radius 8 fills all eight entries with 8, and the
                // corner attributes are ignored.
                val radii = if (radius > 0) {
                    floatArrayOf(
                            radius, radius, radius, radius,
                            radius, radius, radius, radius
                    )
                } else {
                    floatArrayOf(
                            topLeft, topLeft,
                            topRight, topRight,
                            bottomRight, bottomRight,
                            bottomLeft, bottomLeft
                    )
                }
                // The positional arguments follow Clipper's order: radii, stroke color, border
                // width.
                Clipper(radii, strokeColor,  border)
            } finally {
                recycle()
            }
        }
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        clipper.clipAndDraw(canvas) { super.dispatchDraw(canvas) }
    }

    override fun draw(canvas: Canvas) {
        // draw() renders the image itself, so the image is cut to the rounded outline.
        clipper.clipAndDraw(canvas) { super.draw(canvas) }
    }

    override fun onSizeChanged(currentWidth: Int, currentHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(currentWidth, currentHeight, oldWidth, oldHeight)
        // Refits the clip outline to the new size; before the first call the outline is empty.
        clipper.setSize(currentWidth, currentHeight)
    }
}
