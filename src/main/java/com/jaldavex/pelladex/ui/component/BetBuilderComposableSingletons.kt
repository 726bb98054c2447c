package com.jaldavex.pelladex.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * As an object member, lambda1 is one instance shared by every caller.
 */
object BetBuilderComposableSingletons {
    // Empty composable slot that receives a modifier and draws nothing.
    val lambda1: @Composable (Modifier) -> Unit = { }
}
