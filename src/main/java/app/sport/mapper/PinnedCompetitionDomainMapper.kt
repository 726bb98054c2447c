package app.sport.mapper

import com.jaldavex.sport.data.api.dto.PinnedCompetitionDto
import com.jaldavex.sport.domain.models.PinnedCompetition

class PinnedCompetitionDomainMapper {

    /**
     * Null label and competitionIds become empty values. isFromBiaFeature, countryWeight and
     * competitionLogoUrl are fixed here and never read from the DTO.
     */
    fun mapPinnedCompetition(pinnedCompetitionDto: PinnedCompetitionDto) = PinnedCompetition(
        codeEpingle = pinnedCompetitionDto.id,
        codeSport = pinnedCompetitionDto.sportId,
        libelle = pinnedCompetitionDto.label ?: "",
        indicatif = pinnedCompetitionDto.countryCode,
        idsCompetitions = pinnedCompetitionDto.competitionIds ?: emptyList(),
        dateCompetition = pinnedCompetitionDto.competitionDate,
        isFromBiaFeature = false,
        countryWeight = 1.0,
        competitionLogoUrl = "",
    )
}
