/*
 * Holds the data for one competition: its identity, display settings, market filters, optional
 * match list and image information.
 */
package app.competition.info

import app.events.domain.EventDomain
import imgarena.ArenaImageInfo
import app.sport.model.CompetitionLogo
import app.sport.model.CompetitionRef
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter

/**
 * Only id, name and competitionLogoUrl are required; every other field is nullable, so readers
 * must handle a null for each of them, including the matches list.
 */
data class CompetitionDomain(
  val matches: List<EventDomain>?,
  val country: CompetitionLogo?,
  val displayImage: Boolean?,
  val id: Long,
  val name: String,
  val position: Int?,
  val sport: CompetitionRef?,
  val marketTypeCategories: List<CompetitionMarketFilter>?,
  val defaultMarketTypeId: String?,
  val logoRatio: Double?,
  val seasonId: Int?,
  val hasOutright: Boolean?,
  val hasOnlyOutright: Boolean?,
  val eventsOrdered: List<Any>?,
  val imgArenaInfo: ArenaImageInfo?,
  val competitionLogoUrl: String,
)
