package com.jaldavex.core.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Empty composable slots used by the showcase component.
internal object ShowCaseComposables {
    /**
     * Both slots ignore the Modifier they receive and draw nothing.
     */
    val showCaseLambda1: @Composable (Modifier) -> Unit = {}

    val showCaseLambda2: @Composable (Modifier) -> Unit = {}
}
