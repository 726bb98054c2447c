package events

/** The bet list's tab that was opened, by the screen name the analytics record. */
enum class SportBetEvent(val screenName: String) {
    Ongoing("my_bets_ongoing"),
    Ended("my_bets_ended"),
    Won("my_bets_won"),
    Default("my_bets"),
}
