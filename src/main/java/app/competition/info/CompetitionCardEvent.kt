/*
 * Pairs a competition event with its sport info as one paging item, keyed by the event's id
 * rendered as a string.
 */
package app.competition.info

import app.markets.CompetitionEvent
import com.jaldavex.core.paging.PageKeyProvider

data class CompetitionCardEvent(
  val cardEvent: CompetitionEvent,
  val competitionSportInfo: CompetitionSportInfo,
) : PageKeyProvider {
  override fun getKey(): String {
    return cardEvent.eventId.toString()
  }
}
