package com.jaldavex.sdk.extension

import android.text.Spannable
import android.text.style.StyleSpan

fun Spannable.applyStyleSpan(
    marker: String,
    style: Int,
    matchingMode: SelectionMode = SelectionMode.ALL
): Spannable {
    return applySpansAroundTag(marker, createStyleSpanFactory(style), matchingMode)
}

/**
 * Each range gets a new StyleSpan. style is a Typeface style constant such as Typeface.BOLD.
 */
private fun createStyleSpanFactory(style: Int): () -> Any = { StyleSpan(style) }

/* Pattern syntax:
 * <u> text </u> -> to underline text
 * <i> text </i> -> to italic text
 * <b> text </b> -> to bold text
 * <s> text </s> -> to strikethrough text
 * <red> text </red>, <green> text </green>, <black> text </black> -> to color text
 * Can be nested
 */
