package events

/** A bet was copied, from the list of bets not settled yet or of settled ones. */
enum class CopyBetEvent(val screenName: String) {
    NotSet("my_bets_ongoing"),
    Settled("my_bets_ended"),
}
