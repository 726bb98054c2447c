package dalmerix

/**
 * The share page title and image may each be null independently.
 */
data class BetDalmerix(
    val eligibleMissions: List<EligibleMission>,
    val sharePageTitle: String?,
    val sharePageImageUrl: String?
)
