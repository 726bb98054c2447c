package com.jaldavex.mission.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds no state, so every call depends only on the modifier passed in.
 */
object FullWidthModifierLambda {
    @Composable
    fun buildFullWidthModifier(modifier: Modifier): Modifier {
        // 1 leaves the fraction argument at its default
        return modifier.fillMaxWidth()
    }
}
