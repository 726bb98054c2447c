/*
 * Pairs an annotated string with extra contents keyed by id. inlineContent keeps only the
 * InlineTextContent entries and drops all others.
 */
package com.jaldavex.compose.extensions

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString

data class TextContent(
    val annotatedString: AnnotatedString,
    val contents: Map<String, Any> = emptyMap(),
) {
    /**
     * The inline contents (images) that the string's placeholders name.
     */
    @Suppress("UNCHECKED_CAST")
    val inlineContent: Map<String, InlineTextContent>
        get() = contents.filterValues { it is InlineTextContent } as Map<String, InlineTextContent>
}
