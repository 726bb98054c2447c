package com.jaldavex.compose.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

private val HYPERLINK = Regex("<a href=\"([^\"]*)\">(.*?)</a>")

/**
 * The text with each `<a href="url">label</a>` link shown as its label, underlined in
 * [hyperlinkColor] and annotated with its url under the tag "URL". A text without links comes back
 * as it is.
 */
fun String.updateHyperlinkStyleIfNeeded(hyperlinkColor: Color): TextContent {
    val text = this
    return TextContent(
        annotatedString = buildAnnotatedString {
            var last = 0
            HYPERLINK.findAll(text).forEach { match ->
                append(text.substring(last, match.range.first))
                pushStringAnnotation(tag = "URL", annotation = match.groupValues[1])
                withStyle(SpanStyle(color = hyperlinkColor, textDecoration = TextDecoration.Underline)) {
                    append(match.groupValues[2])
                }
                pop()
                last = match.range.last + 1
            }
            append(text.substring(last))
        },
    )
}
