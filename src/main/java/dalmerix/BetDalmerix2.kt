/*
 * Groups eligible missions with an optional share-page title and image URL.
 */
package dalmerix

import com.jaldavex.mission.model.MissionEligibility

data class BetDalmerix(
    val eligibleMissions: List<MissionEligibility.Eligible>,
    val sharePageTitle: String?,
    val sharePageImageUrl: String?
)
