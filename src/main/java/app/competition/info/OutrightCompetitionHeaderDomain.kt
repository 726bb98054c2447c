/*
 * Carries the header fields for an outright competition; selectOutrightOdd reads its
 * competitionId, sportEnum, competitionName and sportName into cart selections.
 */
package app.competition.info

import app.parse.SportType
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter

data class OutrightCompetitionHeaderDomain(
    val competitionName: String = "",
    val competitionId: Long = 0L,
    val sportEnum: SportType = SportType.UNKNOWN,
    val sportName: String = "",
    val marketTypeCategories: List<CompetitionMarketFilter> = emptyList(),
    val displayImage: Boolean = false,
    val logoRatio: Double = 0.0,
    val countryCode: String? = null,
    val seasonId: Int? = null,
    val hasOutright: Boolean = false,
    val hasOnlyOutright: Boolean = false,
    val competitionLogoUrl: String = "",
)
