package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Whole pixels of this Dp at the composition's density (the Kotlin source of DpExtensionsKt.java).
 */
@Composable
fun Dp.toPx(): Int = with(LocalDensity.current) { roundToPx() }

/**
 * Pixels of the given Dp at the composition's density, as a Float for drawing and layout maths.
 */
@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }
