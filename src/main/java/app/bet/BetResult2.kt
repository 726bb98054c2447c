package app.bet

/**
 * Result of a placed bet, a combi or a selection as the bet history gives it.
 */
enum class BetResult2 {
    NOT_SET,
    WON,
    LOST,
    CANCELED,
    CASHOUT,
    VOIDED,
}
