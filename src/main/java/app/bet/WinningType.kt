package app.bet

import app.bet.report.WinComponent

// The part of the winnings a BetWinning amount stands for.
typealias WinningType = WinComponent
