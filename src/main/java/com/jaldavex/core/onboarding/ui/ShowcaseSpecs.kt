/*
 * Shape of the highlighted showcase target: corner radius plus extra padding on each side, all
 * zero by default.
 */
package com.jaldavex.core.onboarding.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ShowcaseSpecs(
    val targetRadius: Dp = 0.dp,
    val targetExtraPaddingStart: Dp = 0.dp,
    val targetExtraPaddingEnd: Dp = 0.dp,
    val targetExtraPaddingTop: Dp = 0.dp,
    val targetExtraPaddingBottom: Dp = 0.dp
)
