package style

import theme.ExtendedSpacing

/** The gap between a score and its contestant, one plain step for every scoreboard style (GUESS). */
val ScoreboardStyle.spacing: ExtendedSpacing get() = ExtendedSpacing.Xsmall
