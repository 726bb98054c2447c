/*
 * Marks occurrences of a target string as clickable by passing a factory that makes
 * ActionClickableSpan with the callback to applySpansOnToken, along with the matching mode.
 */
package com.jaldavex.sdk.extension

import android.text.Spannable

fun Spannable.setClickableSpan(
    target: String,
    onClick: () -> Unit,
    matchingMode: SelectionMode = SelectionMode.ALL,
): Spannable = applySpansOnToken(
    target,
    toClickableSpanFactory(onClick),
    matchingMode,
)

private fun toClickableSpanFactory(onClick: () -> Unit): () -> ActionClickableSpan = {
    ActionClickableSpan(onClick)
}
