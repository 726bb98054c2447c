package mission.card

/**
 * Both arrows start hidden; rank defaults to MissionListRank.Text().
 */
data class MissionListPositionViewState(
    val isUpArrowVisible: Boolean = false,
    val rank: MissionListRank = MissionListRank.Text(),
    val isDownArrowVisible: Boolean = false,
)
