/*
 * Lists six bar variants: SIMPLE, TRENDS and COUNTER, each with an ALT pair. The variant decides
 * whether a counter label shows, the track and label colors, and the bar thickness. Each ALT
 * member takes the alternate colors, and its thickness is the same as its base member's.
 */
package com.jaldavex.tactics.progressbars

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.backgroundBettingAlt
import theme.backgroundBettingDefault
import theme.contentPrimaryInverted
import theme.contentSecondaryInverted

enum class ProgressBarType {
    SIMPLE,
    SIMPLE_ALT,
    TRENDS,
    TRENDS_ALT,
    COUNTER,
    COUNTER_ALT,
    ;

    /**
     * The lazy delegate computes this once for each enum constant. It is true only for COUNTER and
     * COUNTER_ALT.
     */
    internal val hasCounter: Boolean by lazy {
        this == COUNTER || this == COUNTER_ALT
    }

    /**
     * This is the unfilled track color that is painted under the progress fill.
     */
    internal val backgroundColor: Color
        @Composable
        get() {
            return when (this) {
                SIMPLE, COUNTER, TRENDS ->
                    MaterialTheme.colors.backgroundBettingDefault
                SIMPLE_ALT, COUNTER_ALT, TRENDS_ALT ->
                    MaterialTheme.colors.backgroundBettingAlt
            }
        }

    internal val textColor: Color
        @Composable
        get() {
            return when (this) {
                SIMPLE, COUNTER, TRENDS ->
                    MaterialTheme.colors.contentPrimaryInverted
                SIMPLE_ALT, COUNTER_ALT, TRENDS_ALT ->
                    MaterialTheme.colors.contentSecondaryInverted
            }
        }

    /**
     * ProgressBar uses this value as the canvas height, and so as the stroke width, rather than as
     * a radius. SIMPLE and COUNTER bars are 8.dp thick and TRENDS bars are 4.dp thick.
     */
    internal fun getRadius(): Dp {
        return when (this) {
            SIMPLE, COUNTER,
            SIMPLE_ALT, COUNTER_ALT,
            -> 8.dp
            TRENDS, TRENDS_ALT ->
                4.dp
        }
    }
}
