package com.jaldavex.compose.extensions

import androidx.compose.ui.Modifier
import com.jaldavex.tactics.extensions.testTag as tacticsTestTag

/**
 * com.jaldavex.tactics.extensions.testTag under this package's name: the tag, exposed as a
 * resource id.
 */
fun Modifier.testTag(tag: String): Modifier = tacticsTestTag(tag)
