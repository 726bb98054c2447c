package app.bet

// A placed bet of the bet history goes by both names.
typealias Bet2 = Bet
