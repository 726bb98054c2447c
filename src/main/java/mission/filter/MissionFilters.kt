/*
 * Checks whether a Mission's display conditions name a given sport or competition id. Safe calls
 * turn a missing part into null before isTrue().
 */
package mission.filter

import com.jaldavex.mission.model.Mission
import com.jaldavex.sdk.extension.isTrue

fun Mission.matchesSport(sportId: String) =
    display?.conditions?.sportIds?.contains(sportId).isTrue()

fun Mission.matchesLeague(competitionId: Long) =
    display?.conditions?.competitionIds?.contains(competitionId).isTrue()

/**
 * Gives the same result as matchesSport.
 */
fun Mission.isSportIncluded(sportId: String) = matchesSport(sportId)
