/*
 * Produces a reset copy of the match view state: items are cleared, the filter chips become fully
 * transparent, the loaded flag is off and the reset flag is on.
 */
package com.jaldavex.offer.match.ui

object ChipsResetter : (MatchFragmentViewState) -> MatchFragmentViewState {

    override fun invoke(state: MatchFragmentViewState) = resetState(state)

    fun resetState(state: MatchFragmentViewState): MatchFragmentViewState =
        state.copy(
            items = emptyList(),
            chipsGroup = state.chipsGroup.copy(filtersAlpha = 0f),
            isLoaded = false,
            isReset = true
        )
}
