package app.bet

import app.bet.report.StakeType

// Whether a BetWinning amount is cash or freebet.
typealias WinningUnit = StakeType
