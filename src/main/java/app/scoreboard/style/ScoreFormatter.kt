package app.scoreboard.style

import com.jaldavex.core.scoreboard.domain.Score
import period.type.ContestantType

/** Reads a score for one side, or writes both sides into a format such as "%1$s - %2$s". */
object ScoreFormatter {

    fun format(score: Score, contestantType: ContestantType): String = when (contestantType) {
        ContestantType.Home -> score.contestant1
        ContestantType.Away -> score.contestant2
    }

    fun format(score: Score, format: String): String = String.format(format, score.contestant1, score.contestant2)
}
