package com.jaldavex.tactics.extensions

import androidx.compose.ui.Modifier

/**
 * testTag under the name some components use: the tag, exposed as a resource id.
 */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
