package winningsstate

/**
 * Whether new winnings arrived that the winnings banner can announce.
 */
sealed class WinningsNotification {
    object Available : WinningsNotification()
    object None : WinningsNotification()
}
