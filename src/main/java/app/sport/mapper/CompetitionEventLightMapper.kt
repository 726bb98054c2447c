/*
 * Copies id and name from the API DTO into the app's CompetitionEventLight model.
 */
package app.sport.mapper

import app.sport.model.CompetitionEventLight
import com.jaldavex.sport.data.api.dto.CompetitionEventLightDto

class CompetitionEventLightMapper {

    /**
     * A plain field copy with no defaults, so any null in the DTO reaches the model unchanged.
     */
    fun toCompetitionEventLight(competitionEventLightDto: CompetitionEventLightDto) =
        CompetitionEventLight(
            id = competitionEventLightDto.id,
            name = competitionEventLightDto.name,
        )
}
