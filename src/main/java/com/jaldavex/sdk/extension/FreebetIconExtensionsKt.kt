/*
 * Replaces each case-insensitive <icon_freebet> match in a Spannable with an ImageSpan of the dark
 * or light freebet drawable, chosen by dark.
 */
package com.jaldavex.sdk.extension

import android.content.Context
import android.text.Spannable
import theme.BackgroundDrawables

fun Spannable.appendFreebetIcon(context: Context, dark: Boolean = false): Spannable {
    val drawableId = if (dark) BackgroundDrawables.freebetIconDark else BackgroundDrawables.freebetIconLight
    return replaceWithImageSpan(
        target = "<icon_freebet>",
        drawable = context.getDrawableCompat(drawableId)
    )
}
