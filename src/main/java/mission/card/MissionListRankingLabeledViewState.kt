/*
 * Represents a ranking row with an extra text label. Every field defaults to empty, so it can be
 * built without arguments.
 */
package mission.card

data class MissionListRankingLabeledViewState(
    override val position: MissionListPositionViewState = MissionListPositionViewState(),
    override val name: String = "",
    override val points: String = "",
    val label: String = "",
) : MissionListRankingViewState()
