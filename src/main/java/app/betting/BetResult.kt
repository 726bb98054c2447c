package app.betting

// The result of a selection or combi of the slip goes by both names.
typealias BetResult = BetResult2
