package events

/** The bet list's tab a share was started from, by its screen name. */
enum class ShareFilterEvent(val screenName: String) {
    Ongoing("my_bets_ongoing"),
    Ended("my_bets_ended"),
    Won("my_bets_won"),
    Default("my_bets"),
}
