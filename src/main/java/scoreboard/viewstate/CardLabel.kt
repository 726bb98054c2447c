package scoreboard.viewstate

/** The number of cards a contestant was shown, or nothing when there are none. */
sealed class CardLabel {
    data class Count(val value: String) : CardLabel()
    data object Empty : CardLabel()
}
