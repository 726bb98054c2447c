package com.jaldavex.match.data.api.bet

/** A bet's result as the bets service writes it: not settled yet, lost, won, voided, canceled or cashed out. */
enum class BetCashoutStatus(val value: String) {
    NotSet("NotSet"),
    Lose("Lose"),
    Win("Win"),
    Voided("Voided"),
    Canceled("Canceled"),
    FullCashout("FullCashout"),
    Cashout("Cashout"),
}
