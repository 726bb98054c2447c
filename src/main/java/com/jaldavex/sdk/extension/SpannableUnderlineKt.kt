package com.jaldavex.sdk.extension

import android.text.Spannable
import android.text.style.UnderlineSpan

/**
 * Both helpers share this factory; it builds a new UnderlineSpan per call, since one span object
 * can mark only one range.
 */
private val underlineFactory: (() -> UnderlineSpan) = { UnderlineSpan() }

/** Applies an underline Span to the text structures marked by tags. */
fun Spannable.underlineMarked(marker: String, matchingMode: SelectionMode = SelectionMode.ALL) =
    applySpansAroundTag(
        marker = marker,
        spanFactory = underlineFactory,
        matchingMode = matchingMode
    )

/** Applies an underline Span to target text. */
fun Spannable.underlineTarget(target: String, matchingMode: SelectionMode = SelectionMode.ALL) =
    applySpansOnToken(
        target = target,
        spanFactory = underlineFactory,
        matchingMode = matchingMode
    )
