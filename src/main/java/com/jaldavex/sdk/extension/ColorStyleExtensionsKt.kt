package com.jaldavex.sdk.extension

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.annotation.ColorInt
import theme.ColorRes

/**
 * Applies custom styles using XML-like <tag> syntax:
 * - <red></red>, <green></green>, <black></black> → color spans
 * - <b></b>, <i></i>, <u></u>, <s></s> → style/strikethrough
 */
fun Spannable.applyColorAndStyleTags(
    @ColorInt red: Int,
    @ColorInt green: Int,
    @ColorInt black: Int
): Spannable = setColorSpan("red", red)
        .setColorSpan("green", green)
        .setColorSpan("black", black)
        .applyStyleSpan("b", Typeface.BOLD)
        .applyStyleSpan("i", Typeface.ITALIC)
        .underlineMarked("u")
        .applyStrikethrough("s")


/**
 * Applies all standard formatting styles for themed text (colors, bold, italic, underline, strikethrough).
 */
fun Spannable.applyThemeStyles(context: Context): Spannable {
    // The colors are resolved on every call. Each tag pass only adds spans and never changes the
    // text length, so the passes do not shift each other's indices and tags can nest.
    return this.applyColorAndStyleTags(
        ContextCompat.getColor(context,ColorRes.red),
        ContextCompat.getColor(context,ColorRes.green),
        ContextCompat.getColor(context,ColorRes.black)
    )
}
