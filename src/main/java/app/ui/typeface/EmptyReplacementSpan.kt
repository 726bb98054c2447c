package app.ui.typeface

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * A span that takes no width and draws nothing, hiding the text it covers
 */
class EmptyReplacementSpan : ReplacementSpan() {
    /**
     * Returning 0 and leaving fm unchanged gives the covered text no width without altering the
     * line metrics.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ) = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }
}
