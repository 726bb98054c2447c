package com.jaldavex.feature.zenvaza.ui.common

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import theme.amber

/**
 * The inline tags of the Zenvaza texts, for TaggedString: `<sankacolor>` highlights in amber.
 */
@Composable
fun zenvazaTextTags(): Map<String, SpanStyle> = mapOf(
    "sankacolor" to SpanStyle(color = MaterialTheme.colors.amber),
)
