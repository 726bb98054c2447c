package com.jaldavex.tactics.tabs

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.dividerGreyColor
import app.ui.colors.separatorLightColor

/**
 * GREY maps to the divider grey colour and WHITE to the light separator colour.
 */
enum class SeparatorColor {
    GREY,
    WHITE;

    val unselectedDividerColor: Color
        @Composable
        get() = when (this) {
            GREY -> MaterialTheme.colors.dividerGreyColor
            WHITE -> MaterialTheme.colors.separatorLightColor
        }
}
