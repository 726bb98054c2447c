/*
 * Describes a market subtitle row as a title over three columns with shared styling. Every field
 * is defaulted, so a no-argument instance takes AnalyticsScreen.defaultTextColor and
 * textAppearance 0.
 */
package offer.market.viewstate

import androidx.annotation.StyleRes
import com.jaldavex.sdk.viewstate.TextViewState
import config.AnalyticsScreen

data class MarketSubtitleViewState(
    val title: TextViewState = TextViewState(false, null),
    val column1: MarketSubtitleColumnViewState = MarketSubtitleColumnViewState(),
    val column2: MarketSubtitleColumnViewState = MarketSubtitleColumnViewState(),
    val column3: MarketSubtitleColumnViewState = MarketSubtitleColumnViewState(),
    @StyleRes val textAppearance: Int = 0,
    val textColor: Int = AnalyticsScreen.defaultTextColor,
)
