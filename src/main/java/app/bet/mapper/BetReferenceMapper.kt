/*
 * Builds a BetReference from a bet response DTO, marking it as a system bet whenever the DTO
 * carries systemInfo.
 */
package app.bet.mapper

import app.bet.BetReference
import com.jaldavex.core.bet.data.api.dto.BetResponseDto

class BetReferenceMapper {
    fun toBetReference(dto: BetResponseDto) = BetReference(
        reference = dto.betReference,
        date = dto.placedDateUTC,
        isSystem = dto.systemInfo != null,
        version = dto.version
    )
}
