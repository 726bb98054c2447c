/*
 * Draws the segmented bar that marks progress through the winnings pages. The caller supplies the
 * step count and the current step, and nothing is remembered between recompositions.
 */
package com.jaldavex.feature.winnings.ui.progressionbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.CornerRadius
import theme.Spacing

/**
 * Winnings progression bar: one equally weighted segment per step (page), the steps up to and
 * including [currentStep] filled, the others dimmed.
 */
@Composable
fun WinningsProgressionBar(
    stepCount: Int,
    currentStep: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp)
    ) {
        // currentStep is zero-based. With stepCount 4 and currentStep 1, segments 0 and 1 are
        // solid white and 2 and 3 are white at 0.3 alpha. A stepCount of zero or less draws
        // nothing.
        for (i in 0 until stepCount) {
            // weight(1f) splits the row width equally among the segments after the Xxsmall gaps,
            // so each segment gets narrower as stepCount grows.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(RoundedCornerShape(CornerRadius.Small.dp))
                    .background(if (i <= currentStep) Color.White else Color.White.copy(alpha = 0.3f))
            )
        }
    }
}
