/*
 * Converts a time range DTO into TimeRange2, keeping its id and turning the from and to strings
 * into boundaries. toTimeBoundary searches TimeBoundaryDto for a matching value, and
 * mapBoundaryType turns any match into a BoundaryType.
 */
package app.zenvaza.mapper

import app.zenvaza.dto.TimeBoundaryDto
import app.dorvelix.BoundaryType
import app.dorvelix.TimeRange as TimeBoundary
import app.dorvelix.TimeRange2
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.TimeRangeDto

class TimeRangeMapper {

    fun map(timeRangeDto: TimeRangeDto): TimeRange2 {
        return TimeRange2(
            rangeId = timeRangeDto.id,
            from = toTimeBoundary(timeRangeDto.from),
            to = toTimeBoundary(timeRangeDto.to)
        )
    }

    // A known boundary becomes a boundary type, anything else is kept as a plain time
    private fun toTimeBoundary(timeBoundaryString: String): TimeBoundary {
        // Uses exact, case-sensitive equality with each entry's value; the first match wins, and
        // no match gives null.
        val timeBoundaryType = TimeBoundaryDto.values().find { it.value == timeBoundaryString }
        return timeBoundaryType?.let { TimeBoundary.Period(mapBoundaryType(it)) } ?: TimeBoundary.Time(timeBoundaryString)
    }

    private fun mapBoundaryType(timeBoundaryType: TimeBoundaryDto): BoundaryType {
        // Covers all four TimeBoundaryDto values with no else branch, so a new value needs a
        // branch here before this compiles.
        return when(timeBoundaryType){
            TimeBoundaryDto.MATCH_BEGINNING -> BoundaryType.MATCH_BEGINNING
            TimeBoundaryDto.MATCH_ENDING -> BoundaryType.MATCH_ENDING
            TimeBoundaryDto.FIRST_HALF_ENDING -> BoundaryType.FIRST_HALF_ENDING
            TimeBoundaryDto.SECOND_HALF_BEGINNING -> BoundaryType.SECOND_HALF_BEGINNING
        }
    }
}
