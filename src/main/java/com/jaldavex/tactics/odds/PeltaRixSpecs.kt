package com.jaldavex.tactics.odds

import androidx.compose.material.p1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.b_2
import androidx.compose.ui.graphics.u1_2
import app.ui.colors.ColorSchemeKt
import theme.IconSize
import config.ResourceIds

data class PeltaRixSpecs(
    val type: OddsTrend = OddsTrend.DEFAULT,
    val size: OddsFontSize = OddsFontSize.LARGE,
    val showArrow: Boolean = true,
) {

    /**
     * Null means no arrow: either showArrow is off, or the trend is suspended or default.
     */
    val arrowIcon: Int?
        get() = if (this.showArrow) {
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
     * The large size always uses one vector whatever the trend; only the small size varies by
     * trend.
     */
    val arrowImageVector: b_2
        get() = if (this.size == OddsFontSize.LARGE) {
            b_2.f()
        } else if (type == OddsTrend.TREND_DOWN) {
            b_2.b()
        } else if (type == OddsTrend.TREND_UP) {
            b_2.m()
        } else {
            b_2.o()
        }

    /**
     * Suspended and default share one colour; only the up and down trends take colours from the
     * scheme.
     */
    val iconColor: Long
        @Composable
        get() = when (type) {
            OddsTrend.TREND_DOWN -> ColorSchemeKt.trendDownColor(p1_2.a())
            OddsTrend.TREND_UP -> ColorSchemeKt.trendUpColor(p1_2.a())
            OddsTrend.SUSPENDED -> u1_2.d()
            OddsTrend.DEFAULT -> u1_2.d()
        }

    val iconSize: Float
        get() = when (this.size) {
            OddsFontSize.SMALL -> IconSize.Xsmall.dp
            OddsFontSize.LARGE -> IconSize.Small.dp
        }
}
