/*
 * ConstraintLayout that paints a filled shape over a flat background color, with the shape's top
 * edge arching upward in a curve. Position, radius and both colors come from XML attributes and
 * fall back to resource defaults. The path is rebuilt on each layout and drawn in onDraw.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import resources.ColorRes
import resources.DimensionIds
import resources.Styleables

class CurvedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val styleAttr: Int = 0
) : ConstraintLayout(context, attrs, styleAttr) {

    private var position: Position = Position.TOP
    private var radius: Float = context.resources.getDimension(DimensionIds.curvedRadius)
    private var backgroundColor = ContextCompat.getColor(context, ColorRes.curvedBackground)
    private var paintColor = ContextCompat.getColor(context, ColorRes.curvedPaint)
    private val path = Path()

    init {
        readAttributes(attrs)
        setBackgroundColor(backgroundColor)
    }

    /**
     * Declared after init, so this initializer sees paintColor after readAttributes has already
     * overridden it.
     */
    private val paint = Paint().apply {
        color = paintColor
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    enum class Position {
        TOP, BOTTOM, RIGHT, LEFT;

        companion object {
            // Unknown ordinals fall back to TOP
            fun fromOrdinal(ordinal: Int): Position =
                if (ordinal in 0 until values().size) {
                    // Within range, the ordinal indexes the constants directly, so 2 yields RIGHT.
                    values()[ordinal]
                } else {
                    TOP
                }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Each default repeats the field's resource value, so an absent attribute keeps that
        // value. recycle runs in finally so the TypedArray is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, Styleables.curvedLayout, styleAttr, 0)
            .apply {
                try {
                    position = Position.fromOrdinal(
                        getInt(Styleables.curvedLayoutPosition, Position.TOP.ordinal)
                    )
                    radius = getDimension(
                        Styleables.curvedLayoutRadius,
                        context.resources.getDimension(DimensionIds.curvedRadius)
                    )
                    backgroundColor = getColor(
                        Styleables.curvedLayoutBackgroundColor,
                        (ContextCompat.getColor(context, ColorRes.curvedBackground))
                    )
                    paintColor = getColor(
                        Styleables.curvedLayoutPaintColor,
                        (ContextCompat.getColor(context, ColorRes.curvedPaint))
                    )
                } finally {
                    recycle()
                }
            }
        }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Only TOP rebuilds the path. position is set once in readAttributes, so for any other
        // value the path stays empty and onDraw paints nothing.
        when (position) {
            Position.TOP -> updatePath()
            else -> {
            }
        }
    }

    // Curved top edge drawn as a quadratic curve, then the rest of the bounds is filled
    private fun updatePath() {
        path.reset()
        path.moveTo(0f, radius)
        // The control point sits 0.95 radius above the top edge, so the curve peaks at 0.025
        // radius. With radius 40, it runs from y 40 at both sides up to y 1 at mid-width.
        path.quadTo(width.toFloat() / 2, -radius * .95f, width.toFloat(), radius)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
    }

    companion object
}
