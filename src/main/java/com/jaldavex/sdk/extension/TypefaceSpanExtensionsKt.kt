/*
 * Adds a StyleTypefaceSpan between <marker> tags. A null typeface returns the Spannable unchanged,
 * so no span is added and the tags stay visible.
 */
package com.jaldavex.sdk.extension

import android.graphics.Typeface
import android.text.Spannable
import app.ui.typeface.StyleTypefaceSpan

fun Spannable.applyTypeface(
    marker: String,
    typeface: Typeface?,
    matchingMode: SelectionMode = SelectionMode.ALL
): Spannable =
    typeface?.let {
        applySpansAroundTag(marker, createTypefaceSpanFactory(it), matchingMode)
    } ?: this


private fun createTypefaceSpanFactory(typeface: Typeface): () -> Any =
    { StyleTypefaceSpan(typeface) }
