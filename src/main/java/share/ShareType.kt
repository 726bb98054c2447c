package share

/**
 * What a bet share shows: the recap of the given bets, or the user's ongoing bets.
 */
enum class ShareType {
    BET_RECAP,
    MY_BETS,
}
