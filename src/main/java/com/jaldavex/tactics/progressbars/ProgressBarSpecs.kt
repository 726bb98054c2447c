/*
 * Holds a bar's type, its progress as a percentage and its counter text, and picks the fill color.
 * SIMPLE and COUNTER types use one fixed color. TRENDS types change color in steps as progress
 * rises.
 */
package com.jaldavex.tactics.progressbars

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.controlAlternate
import theme.controlDefault
import theme.controlFull
import theme.controlFullAlt
import theme.controlHalf
import theme.controlHalfAlt

/**
 * ProgressBar shows the text only when type.hasCounter is true, so it has no effect for the other
 * types.
 */
data class ProgressBarSpecs(
    val type: ProgressBarType = ProgressBarType.SIMPLE,
    val progress: Int = 0,
    val text: String = "",
) {
    internal val progressColor: Color
        @Composable
        get() {
            return when (type) {
                ProgressBarType.SIMPLE, ProgressBarType.COUNTER ->
                    MaterialTheme.colors.controlDefault
                ProgressBarType.SIMPLE_ALT, ProgressBarType.COUNTER_ALT ->
                    MaterialTheme.colors.controlAlternate
                ProgressBarType.TRENDS ->
                    when {
                        // The thresholds work like this: 15 or less, including negative values,
                        // gives the base color; 16 through 59 gives half; 60 and above gives full.
                        // For example, 15 gives controlDefault, 59 gives controlHalf and 60 gives
                        // controlFull.
                        progress <= 15 -> MaterialTheme.colors.controlDefault
                        progress in 16 until 60 -> MaterialTheme.colors.controlHalf
                        else -> MaterialTheme.colors.controlFull
                    }
                ProgressBarType.TRENDS_ALT ->
                    when {
                        progress <= 15 -> MaterialTheme.colors.controlAlternate
                        progress in 16 until 60 -> MaterialTheme.colors.controlHalfAlt
                        else -> MaterialTheme.colors.controlFullAlt
                    }
            }
        }
}
