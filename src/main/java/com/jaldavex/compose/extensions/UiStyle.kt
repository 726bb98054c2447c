/*
 * Closed set of style variants, each wrapping one color, font, text or stroke attribute, so a when
 * over them can be exhaustive.
 */
package com.jaldavex.compose.extensions

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

sealed class UiStyle {
    /**
     * Color as a packed ARGB int, unlike the Compose Color in ColorFullUiStyle.
     */
    data class ColorUiStyle(@ColorInt val color: Int) : UiStyle()

    data class ColorFullUiStyle(val color: Color) : UiStyle()

    data class FontUiStyle(val fontStyle: FontStyle) : UiStyle()

    data class FontWeightUiStyle(val fontWeight: FontWeight) : UiStyle()

    data class TextUiStyle(val textStyle: TextStyle) : UiStyle()

    data class TextDecorationUiStyle(val textDecoration: TextDecoration) : UiStyle()

    data class StrokeStyle(val stroke: Stroke) : UiStyle()
}
