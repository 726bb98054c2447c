package mapper

import app.bet.report.BetItem
import app.parse.MatchStatus

/**
 * Ids of the matches of a bet that have started (live or ended), each once, for the scoreboards of
 * the bets screen.
 */
class BetStartedMatchesIdsMapper {
    fun map(bet: BetItem): List<Long> {
        val selections = when (bet) {
            is BetItem.SingleBet -> listOf(bet.selection)
            is BetItem.MultipleBet -> bet.selections
            is BetItem.SystemBet -> bet.selections
        }
        return selections
            .filter { it.matchStatus != MatchStatus.Prematch }
            .map { it.selectionInfos.matchId }
            .distinct()
    }
}
