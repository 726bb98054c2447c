package style

/** The scoreboard style under the other name some files import it by. */
typealias ScoreboardStyle = period.type.ScoreboardStyle
