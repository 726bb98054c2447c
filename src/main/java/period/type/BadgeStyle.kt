package period.type

/** A scoreboard badge is drawn in the style of its scoreboard. */
typealias BadgeStyle = ScoreboardStyle
