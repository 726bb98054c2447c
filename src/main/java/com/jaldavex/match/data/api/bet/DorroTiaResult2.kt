package com.jaldavex.match.data.api.bet

/** A selection's result as the bets service writes it (value = the name, as BetCashoutStatus writes its own). */
enum class DorroTiaResult2(val value: String) {
    NotSet("NotSet"),
    Win("Win"),
    Lose("Lose"),
    Void("Void"),
    Cancel("Cancel"),
    Canceled("Canceled"),
    Deadheat1("Deadheat1"),
    Deadheat2("Deadheat2"),
    Deadheat3("Deadheat3"),
    Deadheat4("Deadheat4"),
    Deadheat5("Deadheat5"),
    Deadheat6("Deadheat6"),
    Deadheat7("Deadheat7"),
    Deadheat8("Deadheat8"),
    Deadheat9("Deadheat9"),
    Handicap("Handicap"),
}
