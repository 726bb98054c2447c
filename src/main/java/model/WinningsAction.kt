package model

/**
 * What the winnings repository last did with the latest winnings: Refresh when the session or
 * foreground state changes (or the notification is seen), Loaded when new winnings arrive after the
 * initial ones.
 */
sealed class WinningsAction {
    object Refresh : WinningsAction()
    object Loaded : WinningsAction()
}
