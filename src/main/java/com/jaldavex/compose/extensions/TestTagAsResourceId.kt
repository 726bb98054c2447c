package com.jaldavex.compose.extensions

import androidx.compose.ui.Modifier
import com.jaldavex.tactics.extensions.testTag as tacticsTestTag

/**
 * com.jaldavex.tactics.extensions.testTag under the name some screens use: the tag, exposed as a
 * resource id.
 */
fun Modifier.testTagAsResourceId(tag: String): Modifier = tacticsTestTag(tag)
