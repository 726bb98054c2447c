package app.bet

// The error codes of a combi and a selection of a placed bet are the bet slip's.
typealias BetError = app.betting.BetError
