/*
 * Groups the toolbar state, the empty-screen and ended-match-screen flags, and the selection
 * states; by default neither screen shows and there are no selections.
 */
package app.stakes

data class StreamAndBetContainerViewState(
    val toolbarViewState: StreamAndBetToolbarViewState = StreamAndBetToolbarViewState(),
    val shouldDisplayEmptyScreen: Boolean = false,
    val shouldDisplayEndedMatchScreen: Boolean = false,
    val marketsViewStates: List<SelectionViewState> = emptyList(),
)
