package com.jaldavex.tactics.tabs

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.dividerBlackColor
import app.ui.colors.dividerRedColor
import app.ui.colors.textPrimaryColor
import app.ui.colors.textRedColor

/**
 * BLACK gives primary text and the black divider, and RED gives red text and the red divider.
 */
enum class TabColorActivation {
    BLACK,
    RED;

    /**
     * This is the tab text colour. The divider colour for the same activation comes from
     * selectedDividerColor.
     */
    val color: Color
        @Composable
        get() = when (this) {
            BLACK -> MaterialTheme.colors.textPrimaryColor
            RED -> MaterialTheme.colors.textRedColor
        }

    /**
     * Unselected dividers take their colour from SeparatorColor, not from this enum.
     */
    val selectedDividerColor: Color
        @Composable
        get() = when (this) {
            BLACK -> MaterialTheme.colors.dividerBlackColor
            RED -> MaterialTheme.colors.dividerRedColor
        }
}
