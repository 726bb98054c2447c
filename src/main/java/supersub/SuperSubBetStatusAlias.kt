package supersub

import app.bet.report.BetStatus

// The status of a super sub bet is the bet report's BetStatus.
typealias SuperSubBetStatus = BetStatus
