/*
 * Converts a unified competition DTO into a competition domain object. The nested parts (matches,
 * country, sport, ordered light events and img arena info) go to the injected mappers, and market
 * type categories use an extension conversion. The remaining fields are copied across. Absent
 * nested values stay null rather than becoming empty lists or defaults.
 */
package app.cardevent

import bp.toCompetitionMarketFilter
import app.competition.info.CompetitionDomain
import app.match.mapping2.EventMapper
import app.sport.mapper.CompetitionEventLightMapper
import app.sport.mapper.CountryMapper
import app.sport.mapper.UnifiedSportMapper
import app.ufc.mapper.ImgArenaMapper
import com.jaldavex.offer.competition.data.api.dto.UnifiedCompetitionDto
import com.jaldavex.sdk.extension.orZero

class UnifiedCompetitionDomainMapper (
    private val eventDomainConverter: EventMapper,
    private val imgArenaDomainMapper: ImgArenaMapper,
    private val countryDomainMapper: CountryMapper,
    private val unifiedSportDomainMapper: UnifiedSportMapper,
    private val competitionEventLightDomainMapper: CompetitionEventLightMapper,
) {

    fun toDomain(dto: UnifiedCompetitionDto): CompetitionDomain {
        // Only a few fields get defaults: a null name becomes an empty string, and the id passes
        // through orZero. defaultMarketTypeId is turned into text with toString, and on a nullable
        // value Kotlin yields the text "null" for null. competitionLogoUrl is always an empty
        // string and is not read from the DTO.
        return CompetitionDomain(
            matches = dto.matches?.map{ entity -> eventDomainConverter.toDomain(entity)},
            country = dto.country?.let{ entity -> countryDomainMapper.toCountry(entity)},
            displayImage = dto.displayImage,
            name = dto.name ?:"",
            id = dto.id.orZero(),
            position = dto.position,
            sport = dto.sport?.let{ entity -> unifiedSportDomainMapper.toUnifiedSport(entity)},
            marketTypeCategories = dto.marketTypeCategories?.let {
                it.map {mtc -> mtc.toCompetitionMarketFilter() }
            },
            defaultMarketTypeId = dto.defaultMarketTypeId.toString(),
            logoRatio = dto.logoRatio,
            seasonId = dto.seasonId,
            hasOutright = dto.hasOutright,
            hasOnlyOutright = dto.hasOnlyOutright,
            eventsOrdered = dto.eventsOrdered?.map { entity -> competitionEventLightDomainMapper.toCompetitionEventLight(entity) },
            imgArenaInfo = dto.imgArenaInfo?.let{ entity -> imgArenaDomainMapper.map(entity)},
            competitionLogoUrl = "",
        )
    }
}
