/*
 * Models competition header data as either a fully populated Details record or the Empty object,
 * so callers must branch on the sealed type before reading any field.
 */
package app.competition.info

import app.parse.SportType
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter

sealed class CompetitionInfo {
    
    /**
     * Every field has a default, so Details() with no arguments is valid and still distinct from
     * Empty.
     */
    data class Details(
        val sportEnum: SportType = SportType.UNKNOWN,
        val sportName: String = "",
        val competitionName: String = "",
        val competitionId: Long = 0,
        val displayImage: Boolean = false,
        val logoRatio: Double = 0.0,
        val countryCode: String? = null,
        val seasonId: Int? = null,
        val ufcEventId: String? = null,
        val hasOutright: Boolean = false,
        val hasOnlyOutright: Boolean = false,
        val marketFilters: List<CompetitionMarketFilter> = emptyList(),
        val outrightFilters: List<CompetitionMarketFilter> = emptyList(),
        val competitionLogoUrl: String = "",
    ) : CompetitionInfo()

    object Empty : CompetitionInfo()
}
