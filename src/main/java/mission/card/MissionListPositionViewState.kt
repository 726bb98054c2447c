package mission.card

/**
 * Both arrows start hidden; rank defaults to RankIndicator.Text().
 */
data class MissionListPositionViewState(
    val isUpArrowVisible: Boolean = false,
    val rank: RankIndicator = RankIndicator.Text(),
    val isDownArrowVisible: Boolean = false,
)
