/*
 * Holds three composable lambdas that render nothing, each created once and reused from this
 * object.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.runtime.Composable

object BottomSheetComposableSingletons {
    val lambda1: @Composable () -> Unit = {}
    val lambda2: @Composable () -> Unit = {}
    val lambda3: @Composable () -> Unit = {}
}
