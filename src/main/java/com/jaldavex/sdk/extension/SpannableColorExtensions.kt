/*
 * Colors the text around a marker by passing a ForegroundColorSpan factory for the given color to
 * applySpansAroundTag. A factory is passed instead of one span instance.
 */
package com.jaldavex.sdk.extension

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

fun Spannable.setColorSpan(
    marker: String,
    @ColorInt color: Int,
    matchingMode: SelectionMode = SelectionMode.ALL,
): Spannable = applySpansAroundTag(
    marker,
    toForegroundColorSpanFactory(color),
    matchingMode,
)

private fun toForegroundColorSpanFactory(@ColorInt colorInt: Int): () -> ForegroundColorSpan = {
    ForegroundColorSpan(colorInt)
}
