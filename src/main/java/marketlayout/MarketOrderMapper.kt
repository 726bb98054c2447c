package marketlayout

import display.MarketDisplayType

/**
 * Maps a market's JSON layout code to its [MarketDisplayType].
 * GUESS: the code is the entry's declaration order (ordinal); an unknown code gives NORMAL.
 */
object MarketOrderMapper {
    fun map(code: Int): MarketDisplayType = MarketDisplayType.entries.getOrElse(code) { MarketDisplayType.NORMAL }
}
