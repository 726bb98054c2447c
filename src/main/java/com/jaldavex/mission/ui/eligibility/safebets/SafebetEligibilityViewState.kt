/*
 * Describes the safebet eligibility banner; with its defaults the banner is hidden, has no icon
 * and shows empty text.
 */
package com.jaldavex.mission.ui.eligibility.safebets

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.brandColor
import app.ui.colors.goldColor
import app.ui.colors.neutralColor
import state.ImageSource

data class SafebetEligibilityViewState(
    val isVisible: Boolean = false,
    val icon: ImageSource = ImageSource.Empty,
    val hasColor: Boolean = true,
    val isGold: Boolean = false,
    val text: String = "",
) {
    val backgroundColor: Color
        @Composable
        get() {
            // hasColor is checked first, so hasColor=false with isGold=true still gives the
            // neutral color. The getter is Composable, so it can only be read during composition.
            return when {
                hasColor.not() -> MaterialTheme.colors.neutralColor
                isGold -> MaterialTheme.colors.goldColor
                else -> MaterialTheme.colors.brandColor
            }
        }
}
