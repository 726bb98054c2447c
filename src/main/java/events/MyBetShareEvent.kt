package events

/**
 * The bet list's tab a bet share was made from, by the screen name the analytics record; the share
 * screen (ShareViewModel, as BrisaVanScreenType) reports its result type with the entries below
 * Default (screen names GUESS).
 */
enum class MyBetShareEvent(val screenName: String) {
    Ongoing("my_bets_ongoing"),
    Ended("my_bets_ended"),
    Won("my_bets_won"),
    Default("my_bets"),
    BetRecap("share_bet_recap"),
    MyBets("share_my_bets"),
    Lost("share_lost"),
    SuperSubOngoing("share_super_sub_ongoing"),
    SuperSubWon("share_super_sub_won"),
}
