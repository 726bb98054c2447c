/*
 * Maps protobuf match filters into SportFilters, with one SportFilter per sports entry in list
 * order, using sportCode as its id and sportLabel as its name.
 */
package app.offering.mapping

import com.jaldavex.offering.access.api.MatchesOuter
import sport.filter.SportFilter
import sport.filter.SportFilters

class SportsFilterMapper {
    /**
     * hasOtherFilter is read only when hasOther reports the field as set; otherwise it is false.
     */
    fun mapSportsFilter(matchFilters: MatchesOuter.MatchFilters): SportFilters =
        SportFilters(
            filters = matchFilters.sportsList.map {
                SportFilter(
                    sportId = it.sportCode,
                    name = it.sportLabel,
                )
            },
            hasOtherFilter = matchFilters.takeIf(MatchesOuter.MatchFilters::hasOther)
                ?.hasOtherFilter ?: false,
        )
}
