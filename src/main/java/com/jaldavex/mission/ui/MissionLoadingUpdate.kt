/*
 * State reducer that sets the claim button loading flag on the large card with a given id.
 */
package com.jaldavex.mission.ui

/**
 * Sets the claim CTA loading state of the card with the given id; other items are unchanged.
 */
class MissionLoadingUpdate(
    private val missionId: String,
    private val isLoading: Boolean,
) : (MissionViewState) -> MissionViewState {
    /**
     * Every large card whose id matches is updated, not just the first; with no match, the items
     * are carried over unchanged into a new list.
     */
    override fun invoke(state: MissionViewState): MissionViewState =
        state.copy(itemViewStates = state.itemViewStates.map { item -> if (item is LargeCardViewState && item.id == missionId) item.withLoading() else item })

    /**
     * Each of the four known card types sets the flag on both its ready-to-claim view state and
     * its content view state. A separate branch per type is needed because copy belongs to each
     * concrete data class. Any other LargeCardViewState comes back unchanged.
     */
    private fun LargeCardViewState.withLoading(): LargeCardViewState = when (this) {
        is RegularLargeCardViewState -> copy(
            largeCardReadyToClaimViewState = largeCardReadyToClaimViewState.copy(isCtaLoading = isLoading),
            missionCardContentViewState = missionCardContentViewState.copy(isCtaLoading = isLoading),
        )
        is MasterLargeCardViewState -> copy(
            largeCardReadyToClaimViewState = largeCardReadyToClaimViewState.copy(isCtaLoading = isLoading),
            missionCardContentViewState = missionCardContentViewState.copy(isCtaLoading = isLoading),
        )
        is SafebetLargeCardViewState -> copy(
            largeCardReadyToClaimViewState = largeCardReadyToClaimViewState.copy(isCtaLoading = isLoading),
            missionCardContentViewState = missionCardContentViewState.copy(isCtaLoading = isLoading),
        )
        is LeaderboardLargeCardViewState -> copy(
            largeCardReadyToClaimViewState = largeCardReadyToClaimViewState.copy(isCtaLoading = isLoading),
            missionCardContentViewState = missionCardContentViewState.copy(isCtaLoading = isLoading),
        )
        else -> this
    }
}
