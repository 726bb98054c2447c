/*
 * Converts a DorroTia's result and match status into a SportStatusSelection, marking whether the
 * match has ended.
 */
package app.bet.report

import app.parse.MatchStatus
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.match.domain.model.recap.SportStatusSelection

fun DorroTia.toSportStatusSelection(): SportStatusSelection {
  val isEnded = matchStatus == MatchStatus.Ended
  // Canceled and Voided both become IsCancel; any other result becomes IsOngoing, which carries no
  // ended flag.
  return when (result) {
    is DorroTiaResult.Won -> SportStatusSelection.IsWin(isEnded)
    is DorroTiaResult.Lost -> SportStatusSelection.IsLose(isEnded)
    is DorroTiaResult.Canceled, is DorroTiaResult.Voided -> SportStatusSelection.IsCancel(isEnded)
    else -> SportStatusSelection.IsOngoing
  }
}
