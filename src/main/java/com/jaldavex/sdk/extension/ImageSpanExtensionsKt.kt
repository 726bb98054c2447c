/*
 * Draws a drawable over matches of a literal token: it builds a span factory and passes it to
 * applySpansOnToken, which calls it once per match. The token text stays in the Spannable, and the
 * image is drawn in its place.
 */
package com.jaldavex.sdk.extension

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

fun Spannable.replaceWithImageSpan(
    target: String,
    drawable: Drawable,
    intrinsicBounds: Boolean = true,
    alignment: AlignmentMode = AlignmentMode.BASELINE,
    matchingMode: SelectionMode = SelectionMode.ALL
): Spannable {
    return applySpansOnToken(
        target = target,
        spanFactory = createImageSpanFactory(
            drawable = drawable,
            intrinsicBounds = intrinsicBounds,
            alignment = alignment
        ),
        matchingMode = matchingMode
    )
}

private fun createImageSpanFactory(
    drawable: Drawable,
    intrinsicBounds: Boolean,
    alignment: AlignmentMode
): () -> Any = {
    if (intrinsicBounds) {
        // Bounds are set again on each factory call, and every ImageSpan shares this same Drawable
        // instance.
        drawable.bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    val alignFlag = if (alignment == AlignmentMode.BASELINE) {
        // Only BASELINE maps to ALIGN_BASELINE; any other AlignmentMode uses ALIGN_BOTTOM.
        ImageSpan.ALIGN_BASELINE
    } else {
        DynamicDrawableSpan.ALIGN_BOTTOM
    }

    ImageSpan(drawable, alignFlag)
}
