package events

/** The bet list's tab a bet share was made from, by the screen name the analytics record. */
enum class MyBetShareEvent(val screenName: String) {
    Ongoing("my_bets_ongoing"),
    Ended("my_bets_ended"),
    Won("my_bets_won"),
    Default("my_bets"),
}
