package match.outcome

/** The score formatter under the name the match header imports it by. */
typealias ScoreFormatter = app.scoreboard.style.ScoreFormatter
