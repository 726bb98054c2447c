package offer.market.viewstate

import drawables.DrawableResources
import strings.StringResources
import viewstate.EmptyViewViewState

/**
 * Which empty view the match page shows when it has no markets to list.
 */
enum class EmptyViewState {
    Loading,
    Categories,
    LiveWithStreaming,
    Live,
}

/**
 * What the empty view shows for this state (GUESS: the empty markets' texts and image for each, no button).
 * Loading has none (GUESS: the view shows no loader, so it stays hidden while the page loads).
 */
fun EmptyViewState.toViewState(): EmptyViewViewState? = if (this == EmptyViewState.Loading) null else EmptyViewViewState(
    StringResources.emptyMarketsTitle, StringResources.emptyMarketsSubtitle, false, StringResources.seeAllBets,
    DrawableResources.emptyMarkets, Unit,
)
