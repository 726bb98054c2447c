package scoreformat

/** The score formatter under the name the scoreboard converters import it by. */
typealias ScoreFormatter = app.scoreboard.style.ScoreFormatter
