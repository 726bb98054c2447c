/*
 * Serves as the sealed base for ranking rows, so every variant supplies a position, a name and
 * points.
 */
package mission.card

sealed class MissionListRankingViewState {
    abstract val position: MissionListPositionViewState
    abstract val name: String
    abstract val points: String
}
