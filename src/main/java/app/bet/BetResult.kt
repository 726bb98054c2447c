package app.bet

// The result of a placed bet goes by both names.
typealias BetResult = BetResult2
