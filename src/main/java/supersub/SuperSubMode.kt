package supersub

import app.bet.report.SupersubLevel

// The minute a super sub ends at is the bet report's SupersubLevel.
typealias SuperSubMode = SupersubLevel
