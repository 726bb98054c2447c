package com.jaldavex.mission.ui

import androidx.compose.foundation.layout.e1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds no state, so every call depends only on the modifier passed in.
 */
object FullWidthModifierLambda {
    @Composable
    fun buildFullWidthModifier(modifier: Modifier): Modifier {
        // 1 leaves the fraction argument at its default
        return e1_2.f(modifier, 0.0f, 1, null)
    }
}
