package app.ui.typeface

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span which applies a typeface and fakes the bold or italic style of the
 * previous typeface that the new typeface lacks
 */
class StyleTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    private fun applyTypeface(p: Paint) {
        val oldStyle = p.typeface?.style ?: 0
        // need holds the styles the old typeface had and the new one lacks. For example, old
        // BOLD|ITALIC (3) and new ITALIC (2) give need = 1, so only bold is faked.
        val mask = typeface.style.inv()
        val need = oldStyle and mask
        if (need and Typeface.BOLD != 0) {
            p.isFakeBoldText = true
        }
        if (need and Typeface.ITALIC != 0) {
            p.textSkewX = -0.25f
        }
        // Set only after reading the old style, otherwise need would compare the typeface with
        // itself.
        p.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    companion object
}
