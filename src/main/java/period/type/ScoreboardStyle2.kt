package period.type

/** The scoreboard style under the other name some files import it by. */
typealias ScoreboardStyle2 = ScoreboardStyle
