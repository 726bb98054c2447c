package betmode

/**
 * Whether the betting slip places a new bet or edits a placed one.
 */
enum class BetMode {
    BET,
    EDIT_BET,
}
