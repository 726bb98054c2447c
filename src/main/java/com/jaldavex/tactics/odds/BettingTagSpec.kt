/*
 * Holds the look of a betting tag and maps it to theme colours. Its inputs are version, trend
 * type, size, live flag and arrow flag. The colour getters are @Composable because they read
 * MaterialTheme.colors, so they can only be read during composition. The arrow flags are true only
 * for LARGE size with arrows on and the matching trend.
 */
package com.jaldavex.tactics.odds

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.defaultBackgroundColor
import theme.defaultTextColor
import theme.liveTrendTextColor
import theme.trendDownBackground
import theme.trendDownLiveBackground
import theme.trendDownTextColor
import theme.trendUpBackground
import theme.trendUpLiveBackground
import theme.trendUpTextColor

data class BettingTagSpec(
    val version: OddsType = OddsType.DEF,
    val type: OddsTrend = OddsTrend.DEFAULT,
    val size: OddsSize = OddsSize.LARGE,
    val isLive: Boolean = false,
    val showArrow: Boolean = true,
) {

    /**
     * Example: showArrow true, LARGE and TREND_UP gives true; the same with any other size gives
     * false.
     */
    val isTrendUpLarge get() = showArrow && size == OddsSize.LARGE && type == OddsTrend.TREND_UP
    val isTrendDownLarge get() = showArrow && size == OddsSize.LARGE && type == OddsTrend.TREND_DOWN

    val backgroundColor: Color
        @Composable
        get() {

            // ALT always uses the live trend background, while DEF picks live or normal by isLive.
            // SUSPENDED and DEFAULT share the default background.
            return when (type) {
                OddsTrend.TREND_UP -> when (version) {
                    OddsType.DEF -> if (isLive) MaterialTheme.colors.trendUpLiveBackground else MaterialTheme.colors.trendUpBackground
                    OddsType.ALT -> MaterialTheme.colors.trendUpLiveBackground
                }

                OddsTrend.TREND_DOWN -> when (version) {
                    OddsType.DEF -> if (isLive) MaterialTheme.colors.trendDownLiveBackground else MaterialTheme.colors.trendDownBackground
                    OddsType.ALT -> MaterialTheme.colors.trendDownLiveBackground
                }

                OddsTrend.SUSPENDED, OddsTrend.DEFAULT -> MaterialTheme.colors.defaultBackgroundColor
            }
        }

    val textColor: Color
        @Composable
        get() {
            // Live DEF and every ALT trend use the same liveTrendTextColor for both directions.
            // Only non-live DEF gives up and down their own colours.
            return when (type) {
                OddsTrend.TREND_UP -> when (version) {
                    OddsType.DEF -> if (isLive) MaterialTheme.colors.liveTrendTextColor else MaterialTheme.colors.trendUpTextColor
                    OddsType.ALT -> MaterialTheme.colors.liveTrendTextColor
                }
                OddsTrend.TREND_DOWN -> when (version) {
                    OddsType.DEF -> if (isLive) MaterialTheme.colors.liveTrendTextColor else MaterialTheme.colors.trendDownTextColor
                    OddsType.ALT -> MaterialTheme.colors.liveTrendTextColor
                }
                OddsTrend.SUSPENDED, OddsTrend.DEFAULT -> MaterialTheme.colors.defaultTextColor
            }
        }
}
