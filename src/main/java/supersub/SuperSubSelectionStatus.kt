package supersub

import app.bet.report.SimpleBetStatus

// The status of a super sub selection is the bet report's SimpleBetStatus.
typealias SuperSubSelectionStatus = SimpleBetStatus
