package period.type

/**
 * How a scoreboard is drawn: the full header, the light and alternative light card rows, the
 * compact row and the one embedded in another card.
 */
enum class ScoreboardStyle {
    Full,
    Light,
    LightAlt,
    Compact,
    Embedded,
}
