/*
 * Adds strikethrough between <marker> and </marker> through applySpansAroundTag, which hides the
 * tags by default.
 */
package com.jaldavex.sdk.extension

import android.text.Spannable
import android.text.style.StrikethroughSpan

/**
 * Each call returns a new span, because one span object can cover only one range in a Spannable.
 */
private val strikethroughFactory: () -> Any = { StrikethroughSpan() }


/**
 * Applies a strikethrough span (`<s>...</s>`) to matching sections.
 */
fun Spannable.applyStrikethrough(
    marker: String,
    matchingMode: SelectionMode = SelectionMode.ALL
): Spannable = applySpansAroundTag(marker, strikethroughFactory, matchingMode)
