package app.betting

// The bonus of a bet is the same Bonus.
typealias Bonus2 = Bonus
