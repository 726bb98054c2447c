package com.jaldavex.galsavex.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Alpha values :
 * < 0, banner hidden (alpha 0)
 * = 0, banner still visible (alpha 1)
 * in ]0f, 0.1f[, banner fade out
 * in [0.1f, 1[, banner fully hidden (alpha 0)
 */
@Composable
fun Float.toBetSlipBannerAlpha(): State<Float> =
    remember(this) {
        derivedStateOf {
            // Example: 0.05 gives 1 - 0.5 = 0.5 alpha; the range is closed, so 0 gives 1 and 0.1
            // gives 0.
            when (this) {
                in 0f..0.1f -> 1f - this * 10
                else -> 0f
            }
        }
    }
