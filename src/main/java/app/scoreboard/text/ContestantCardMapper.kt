/*
 * Turns a scoreboard's card counts into a label for one contestant and one card colour. Only a
 * GlobalScore carries card data here: Home reads opponent1Cards and Away reads opponent2Cards.
 * Every other scoreboard kind yields an empty label.
 */
package app.scoreboard.text

import com.jaldavex.core.scoreboard.domain.ScoreboardType
import period.type.CardType
import period.type.ContestantType
import scoreboard.viewstate.CardLabel

class ContestantCardMapper {
    /**
     * Returns a Count label only for a positive number. Null, zero and negative counts all become
     * Empty, so a side with no cards shows nothing rather than 0. The return inside let leaves
     * early and skips the Empty fallback.
     */
    private fun cardCountLabel(value: Int?): CardLabel {
        value
            ?.takeIf { it > 0 }
            ?.let { return CardLabel.Count(it.toString()) }

        return CardLabel.Empty
    }

    fun cardLabel(
        scoreboardType: ScoreboardType,
        contestantType: ContestantType,
        contestantCard: CardType,
    ): CardLabel {
        return when (scoreboardType) {
            is ScoreboardType.GlobalScore ->
                when (contestantType) {
                    ContestantType.Home ->
                        when (contestantCard) {
                            CardType.Yellow ->
                                cardCountLabel(scoreboardType.opponent1Cards?.yellowCount)

                            CardType.Red ->
                                cardCountLabel(scoreboardType.opponent1Cards?.redCount)
                        }

                    ContestantType.Away ->
                        when (contestantCard) {
                            CardType.Yellow ->
                                cardCountLabel(scoreboardType.opponent2Cards?.yellowCount)

                            CardType.Red ->
                                cardCountLabel(scoreboardType.opponent2Cards?.redCount)
                        }
                }

            is ScoreboardType.AmericanScore,
            is ScoreboardType.LegsScore,
            is ScoreboardType.SetsScore,
            is ScoreboardType.Other,
            ScoreboardType.NoScore -> CardLabel.Empty
        }
    }
}
