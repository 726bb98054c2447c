package app.markets

/** How a group of groups lays out its markets. */
enum class MarketLayout {
    NORMAL,
    COLUMNS,
    SPLIT_CARD,
    GROUP_PERIOD,
    PROPS_SLIDER,
}

/**
 * Maps a group's JSON layout code to its [MarketLayout].
 * GUESS: the code is the entry's declaration order (ordinal); no code or an unknown one gives NORMAL.
 */
object MarketLayoutMapper {
    fun map(code: Int?): MarketLayout = code?.let { MarketLayout.entries.getOrNull(it) } ?: MarketLayout.NORMAL
}
