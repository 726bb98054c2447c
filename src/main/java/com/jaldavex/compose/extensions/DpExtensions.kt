package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Whole pixels of this Dp at the composition's density (the Kotlin source of DpExtensionsKt.java).
 */
@Composable
fun Dp.toPx(): Int = with(LocalDensity.current) { roundToPx() }
