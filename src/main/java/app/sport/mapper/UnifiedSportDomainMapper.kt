/*
 * Builds a CompetitionRef from a protocol sport's code and name, always passing 0 third.
 */
package app.sport.mapper

import com.jaldavex.offering.access.api.PellaDexProto
import model.CompetitionRef

class UnifiedSportDomainMapper {

    fun mapSport(dto: PellaDexProto.Sport) = CompetitionRef(
        dto.code,
        dto.name,
        0
    )
}
