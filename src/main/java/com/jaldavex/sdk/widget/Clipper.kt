/*
 * Clips a canvas to a rounded rectangle and strokes a border along that outline after the wrapped
 * drawing runs. setSize must run before clipAndDraw, because the path stays empty until then.
 */
package com.jaldavex.sdk.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.ColorInt

class Clipper(private val radii: FloatArray, @ColorInt color: Int, borderWidth: Float) {

    private val path = Path()
    private val bounds = RectF(0f, 0f, 0f, 0f)
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        setColor(color)

        strokeWidth = borderWidth
    }

    private fun updatePath() {
        path.reset()
        path.addRoundRect(bounds, radii, Path.Direction.CW)
        path.close()
    }

    fun clipAndDraw(canvas: Canvas, drawFunction: (Canvas) -> Unit) {
        val save = canvas.save()
        // The border is stroked while the clip is still active, so only the inner half of the
        // stroke width shows.
        canvas.clipPath(path)
        drawFunction(canvas)
        canvas.drawPath(path, paint)
        canvas.restoreToCount(save)
    }

    fun setSize(currentWidth: Int, currentHeight: Int) {
        bounds.right = currentWidth.toFloat()
        bounds.bottom = currentHeight.toFloat()
        updatePath()
    }
}
