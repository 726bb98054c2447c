package app.betting

// The bet that an edit starts from is the same Bet.
typealias Bet2 = Bet
