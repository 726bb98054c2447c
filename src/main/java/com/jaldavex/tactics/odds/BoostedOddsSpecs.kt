/*
 * Derives a trend arrow's icon, placement, color and size from the odds trend, font size and arrow
 * flag. The color getter is composable because it reads theme colors.
 */
package com.jaldavex.tactics.odds

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.trendDownTextColor
import theme.trendUpTextColor
import theme.IconSize
import config.ResourceIds

data class BoostedOddsSpecs(
    val type: OddsTrend = OddsTrend.DEFAULT,
    val size: OddsFontSize = OddsFontSize.LARGE,
    val showArrow: Boolean = true,
) {

    val arrowIcon: Int?
        get() = if (this.showArrow) {
            // Only up and down trends get an arrow; suspended and default give null, as does
            // showArrow set to false.
            when (this.type) {
                OddsTrend.TREND_DOWN -> ResourceIds.trendDownArrow
                OddsTrend.TREND_UP -> ResourceIds.trendUpArrow
                OddsTrend.SUSPENDED -> null
                OddsTrend.DEFAULT -> null
            }
        } else {
            null
        }

    /**
     * The large size always takes one alignment whatever the trend; only the small size varies by
     * trend.
     */
    val arrowAlignment: Alignment
        get() = if (this.size == OddsFontSize.LARGE) {
            Alignment.CenterEnd
        } else if (type == OddsTrend.TREND_DOWN) {
            Alignment.BottomCenter
        } else if (type == OddsTrend.TREND_UP) {
            Alignment.TopCenter
        } else {
            // For example, small size with SUSPENDED or DEFAULT falls through to TopStart.
            Alignment.TopStart
        }

    val iconColor: Color
        @Composable
        get() = when (type) {
            OddsTrend.TREND_DOWN -> MaterialTheme.colors.trendDownTextColor
            OddsTrend.TREND_UP -> MaterialTheme.colors.trendUpTextColor
            OddsTrend.SUSPENDED -> Color.DarkGray
            OddsTrend.DEFAULT -> Color.DarkGray
        }

    val iconSize: Dp
        get() = when (this.size) {
            OddsFontSize.SMALL -> IconSize.Xsmall.dp
            OddsFontSize.LARGE -> IconSize.Small.dp
        }
}
