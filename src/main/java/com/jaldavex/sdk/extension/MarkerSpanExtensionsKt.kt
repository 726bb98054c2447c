package com.jaldavex.sdk.extension

import android.text.Spannable
import android.text.Spanned
import app.ui.typeface.EmptyReplacementSpan

/**
 * Finds the indices of [token] in [this] according to [matchingMode], ignoring case.
 */
fun CharSequence.findMarkerIndices(
    token: String,
    matchingMode: SelectionMode
): List<Int> {
    // Matching ignores case, so "<B>" matches a "<b>" token.
    return when (matchingMode) {
        SelectionMode.FIRST ->
            indexOf(token, ignoreCase = true).takeIf { it >= 0 }?.let { listOf(it) } ?: emptyList()
        SelectionMode.LAST ->
            lastIndexOf(token, ignoreCase = true).takeIf { it >= 0 }?.let { listOf(it) } ?: emptyList()
        SelectionMode.ALL ->
            findAllIndices(this, token)
    }
}

private fun findAllIndices(sequence: CharSequence, token: String): List<Int> {
    val indices = mutableListOf<Int>()
    // Starting at -1 makes the first search begin at 0. Each next search starts one past the last
    // hit, so overlaps are found: "aa" in "aaa" gives [0, 1].
    var index = -1
    while (sequence.indexOf(token, startIndex = index + 1, ignoreCase = true)
            .also { index = it } >= 0
    ) {
        indices += index
    }
    return indices
}

/**
 * Applies a [spanFactory]-generated span between each matched pair of markers
 * [startMarker] and [endMarker].
 *
 * Each start marker is matched with the first end marker that appears *after* it,
 * using a simple index-based rule (not strict tag matching).
 *
 * Optionally applies [EmptyReplacementSpan] to the marker text to hide them.
 *
 * @param startMarker The opening marker, e.g. `"<b>"`.
 * @param endMarker The closing marker, e.g. `"</b>"`.
 * @param spanFactory A factory function for building spans to apply over the inner content.
 * @param matchingMode Defines which [startMarker] and [endMarker] occurrences are used.
 *                     Can be ALL, FIRST, or LAST.
 * @param wrapMarkers If true, applies [EmptyReplacementSpan] to markers.
 * @return The same spannable with applied spans.
 */
fun Spannable.applySpansBetweenMarkers(
    startMarker: String,
    endMarker: String,
    spanFactory: () -> Any,
    matchingMode: SelectionMode,
    wrapMarkers: Boolean
): Spannable {
    // Starts and ends are searched independently with the same mode. With FIRST, if the first end
    // precedes the first start, no range is produced.
    val startIndices = this.findMarkerIndices(startMarker, matchingMode)
    val endIndices = this.findMarkerIndices(endMarker, matchingMode)

    // Each start pairs with the first end after it. "<b>a<b>c</b>" gives (0, 8) and (4, 8). Ends
    // with no preceding start are ignored.
    val ranges = startIndices.mapNotNull { start ->
        endIndices.firstOrNull { end -> end > start }?.let { end -> start to end }
    }

    // The span covers only the text strictly between the two markers.
    ranges.forEach { (start, end) ->
        setSpan(
            spanFactory(),
            start + startMarker.length,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (wrapMarkers) {
            // Markers are hidden by replacement spans, not deleted. The text length stays the
            // same, so every computed index stays valid.
            setSpan(EmptyReplacementSpan(), start, start + startMarker.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(EmptyReplacementSpan(), end, end + endMarker.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return this
}

/**
 * Applies a style or effect span around an HTML-like tag in the form `<tag>...</tag>`.
 *
 * Internally calls [applySpansBetweenMarkers] with `<$marker>` and `</$marker>` as markers.
 *
 * @param marker The HTML-like tag name, e.g. `"b"` for `<b>...</b>`
 * @param spanFactory A factory function that returns the span to apply.
 * @param matchingMode Defines which start and end tags are used.
 * @param wrapMarkers If true, applies [EmptyReplacementSpan] to the tag markers.
 * @return The same spannable.
 */
fun Spannable.applySpansAroundTag(
    marker: String,
    spanFactory: () -> Any,
    matchingMode: SelectionMode = SelectionMode.ALL,
    wrapMarkers: Boolean = true
): Spannable {
    // The marker is used as-is: "b" becomes "<b>" and "</b>".
    val start = "<$marker>"
    val end = "</$marker>"
    return applySpansBetweenMarkers(start, end, spanFactory, matchingMode, wrapMarkers)
}

/**
 * Applies a span directly on occurrences of a given [target] token.
 * The token is **not wrapped** in any tag, and **no marker replacement** is applied.
 *
 * @param target The literal token to match
 * @param spanFactory A factory function to generate the span to apply.
 * @param matchingMode Defines how many matches to apply (ALL, FIRST, or LAST).
 * @return The same spannable with spans applied to the tokens.
 */
fun Spannable.applySpansOnToken(
    target: String,
    spanFactory: () -> Any,
    matchingMode: SelectionMode
): Spannable {
    val indices = this.findMarkerIndices(target, matchingMode)

    // The token itself is spanned and stays in the text.
    indices.forEach { start ->
        val end = start + target.length
        setSpan(
            spanFactory(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return this
}
