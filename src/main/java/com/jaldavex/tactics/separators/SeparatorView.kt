/*
 * Paints a plain View in one solid separator color picked by SeparatorType. The type is read from
 * XML attributes at construction and can be changed later through setSeparatorType.
 */
package com.jaldavex.tactics.separators

import android.content.Context
import android.util.AttributeSet
import android.view.View
import config.Colors
import config.Styleable

class SeparatorView : View {

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        val theme = context.theme.obtainStyledAttributes(set, Styleable.SeparatorView, defStyleAttr, 0)
        val separatorType = try {
            // Out-of-range attribute values are clamped into 0..5, so 9 picks the constant at
            // index 5 instead of throwing.
            val index = theme.getInt(Styleable.SeparatorView_separatorType, 0).coerceIn(0..5)
            SeparatorType.values()[index]
        } finally {
            theme.recycle()
        }
        setSeparatorType(separatorType)
    }

    fun setSeparatorType(separatorType: SeparatorType) {
        // STRONG and LIGHT share one color with their ALT forms; only SOFT has its own ALT color.
        val color = when (separatorType) {
            SeparatorType.SOFT -> context.getColor(Colors.separatorSoft)
            SeparatorType.SOFT_ALT -> context.getColor(Colors.separatorSoftAlt)
            SeparatorType.STRONG,
            SeparatorType.STRONG_ALT -> context.getColor(Colors.separatorStrong)

            SeparatorType.LIGHT,
            SeparatorType.LIGHT_ALT -> context.getColor(Colors.separatorLight)
        }
        setBackgroundColor(color)
    }
}
