/*
 * Maps a vertical pixel offset to a fraction from 0 to 1 between the toolbar elevation and toolbar
 * padding dimensions, for float pixels, integer pixels and a public helper.
 */
package com.jaldavex.toolbar

import android.content.Context

internal fun Context.pixelsToFraction(y: Float): Float {
    val minValue = resources.getDimensionPixelSize(ToolbarDimens.toolbarElevation).toFloat()
    val maxValue = resources.getDimensionPixelSize(ToolbarDimens.toolbarPadding).toFloat()

    val constrainedY = y.coerceIn(minValue..maxValue)

    // Example: with a minimum of 4 and a maximum of 20, y = 12 gives 8 / 16 = 0.5, and any y at or
    // below 4 gives 0.
    return (constrainedY - minValue) / (maxValue - minValue)
}

internal fun Context.resourceToFraction(pixels: Int): Float {
    return pixelsToFraction(pixels.toFloat())
}

fun headerOffset(context: Context, y: Float): Float = context.pixelsToFraction(y)
