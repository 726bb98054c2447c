package com.jaldavex.compose.extensions

import androidx.compose.ui.text.AnnotatedString

/**
 * Pairs styled text with extra values keyed by string; empty by default.
 */
data class TextContent(
    val annotatedString: AnnotatedString,
    val contents: Map<String, Any> = emptyMap(),
)
