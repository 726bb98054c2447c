package app.markets

import display.MarketDisplayType
import marketlayout.MarketOrderMapper

/** Maps a market group's JSON layout code to its [MarketDisplayType]; no code gives NORMAL. */
object MarketTypeLayoutMapper {
    fun map(code: Int?): MarketDisplayType = code?.let(MarketOrderMapper::map) ?: MarketDisplayType.NORMAL
}
