package display

/** How a market's selections are laid out: plain rows, columns, a cast, spaced blocks or a split card. */
enum class MarketDisplayType {
    NORMAL,
    COLUMNS,
    CAST,
    SPACED_BLOCKS,
    SPLIT_CARD,
}
