package com.jaldavex.compose.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Text with inline tags (`<name>part</name>`): each tag found in [tags] styles its part with that
 * SpanStyle; the tag marks themselves are dropped. An unknown tag keeps its part unstyled.
 */
data class TaggedString(val text: String, val tags: Map<String, SpanStyle>) {

    fun toAnnotatedString(): AnnotatedString = buildAnnotatedString {
        var start = 0
        for (match in TAG.findAll(text)) {
            append(text.substring(start, match.range.first))
            val style = tags[match.groupValues[1].lowercase()]
            if (style != null) {
                withStyle(style) { append(match.groupValues[2]) }
            } else {
                append(match.groupValues[2])
            }
            start = match.range.last + 1
        }
        append(text.substring(start))
    }

    private companion object {
        // Case-insensitive, so a text uppercased after tagging still matches its tags.
        val TAG = Regex("<(\\w+)>(.*?)</\\1>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    }
}
