/*
 * Converts a market-type category DTO into the domain filter, copying code and name and turning
 * the id into its string form.
 */
package bp

import com.jaldavex.offer.competition.data.api.dto.CompetitionMarketTypeCategoryDto
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter

fun CompetitionMarketTypeCategoryDto.toCompetitionMarketFilter(): CompetitionMarketFilter = CompetitionMarketFilter(
    code = this.code,
    id = this.id.toString(),
    name = this.name
)
