/*
 * Builds domain EventCompetition from its DTO. It sends the optional sport, country and
 * competition info to dedicated mappers and copies the remaining fields.
 */
package app.sport.mapper

import com.jaldavex.sport.data.api.dto.EventCompetitionDto
import com.jaldavex.sport.domain.EventCompetition

/**
 * All three collaborators are stateless mappers, so one instance of this class can serve many
 * calls.
 */
class EventCompetitionMapper(
    private val unifiedSportMapper: UnifiedSportMapper,
    private val countryMapper: CountryMapper,
    private val competitionInfoMapper: CompetitionInfoMapper
) {

    /**
     * Each nested DTO is mapped only when present, so a null sport, country or competitionInfo
     * stays null. Unlike CompetitionMapper, displayImage and logoRatio pass through with no
     * defaults.
     */
    fun toEventCompetition(eventCompetitionDto: EventCompetitionDto): EventCompetition =
        EventCompetition(
            id = eventCompetitionDto.id,
            name = eventCompetitionDto.name,
            sport = eventCompetitionDto.sport?.let { unifiedSportMapper.toUnifiedSport(it) },
            country = eventCompetitionDto.country?.let { countryMapper.toCountry(it) },
            displayImage = eventCompetitionDto.displayImage,
            "",
            logoRatio = eventCompetitionDto.logoRatio,
            competitionInfo = eventCompetitionDto.competitionInfo?.let { competitionInfoDto ->
                competitionInfoMapper.toCompetitionInfo(competitionInfoDto)
            }
        )
}
