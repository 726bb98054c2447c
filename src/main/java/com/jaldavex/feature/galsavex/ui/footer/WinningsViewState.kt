/*
 * Holds the footer's winnings text and its decoration. The text colour is derived from the theme:
 * struck-through winnings use the loss colour, and all others use the winnings colour.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import theme.lossTextColor
import theme.winningsTextColor

data class WinningsViewState(
    val text: String = "",
    val textDecoration: TextDecoration = TextDecoration.None
) {
    val color: Color
        @Composable
        get() = if (textDecoration == TextDecoration.LineThrough) {
            MaterialTheme.colors.lossTextColor
        } else {
            MaterialTheme.colors.winningsTextColor
        }
}
