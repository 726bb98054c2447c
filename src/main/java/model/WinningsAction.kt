package model

/**
 * What the winnings repository last did with the winnings: Refresh when a new load starts or the
 * notification was seen, Loaded when winnings came in after the initial ones.
 */
enum class WinningsAction {
    Refresh,
    Loaded
}
