/*
 * Maps exclusion data between API DTOs and domain models in both directions. Incoming reasons get
 * defaults for missing fields, and an outgoing self-exclusion request carries a day count only
 * when it has an end date.
 */
package app.exclusion.mapper

import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionReasonDto
import com.jaldavex.account.features.exclusion.data.api.dto.SelfExclusionRequestDto
import com.jaldavex.account.features.exclusion.domain.model.Duration
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.sdk.extension.getCalendarDaysFromToday
import exclusion.model.SelfExclusionRequest

class ExclusionDtoMapper {
    /**
     * Missing fields never fail the mapping. A null code or tracking name becomes an empty string,
     * and a null duration value or unit becomes 0. Example: both min fields null give Duration(0,
     * 0).
     */
    fun map(dtos: List<ExclusionReasonDto>): List<ExclusionReason> = dtos.map { dto ->
        ExclusionReason(
            code = dto.code.orEmpty(),
            minDuration = Duration(dto.minDurationValue ?: 0, dto.minDurationUnit?.calendarField ?: 0),
            maxDuration = Duration(dto.maxDurationValue ?: 0, dto.maxDurationUnit?.calendarField ?: 0),
            trackingReasonTag = dto.trackingActionName.orEmpty(),
        )
    }

    /**
     * Only an exclusion until a date sends its number of days: the calendar days from today to that date.
     */
    fun map(request: SelfExclusionRequest) = SelfExclusionRequestDto(
        reasonCode = request.reasonCode,
        durationInDays = request.date?.getCalendarDaysFromToday(),
    )
}
