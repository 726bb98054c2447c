/*
 * Copies id, name and position from a UnifiedSportDto into a CompetitionRef.
 */
package app.sport.mapper

import app.sport.model.CompetitionRef
import com.jaldavex.sport.data.api.dto.UnifiedSportDto

class UnifiedSportMapper {
    /**
     * Used by EventCompetitionMapper only when the event's sport is present.
     */
    fun toUnifiedSport(unifiedSportDto: UnifiedSportDto) =
        CompetitionRef(
            id = unifiedSportDto.id,
            name = unifiedSportDto.name,
            position = unifiedSportDto.position
        )
}
