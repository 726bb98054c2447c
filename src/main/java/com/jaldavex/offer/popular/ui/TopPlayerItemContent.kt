/*
 * Renders the my-team card for a TopPlayersState inside a lazy list item. It passes the item's
 * my-team view state and cardModifier to MyTeamOnTopPlayersComponent. Taps come back through
 * TopPlayerSelectAction as ClickOnMyTeam actions.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.offer.popular.ui.myteam.MyTeamOnTopPlayersComponent
import com.jaldavex.offer.popular.ui.myteam.MyTeamViewState
import offer.banner.ui.OfferBannerState.TopPlayersState

internal class TopPlayerItemContent(
    private val item: TopPlayersState,
    private val onAction: (PopularBetsAction) -> Unit,
    private val cardModifier: Modifier
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.renderItem()

    @Composable
    private fun LazyItemScope.renderItem() {
        // The cast throws unless myTeamViewState is MyTeamViewState.Available, so this content
        // must only be created for items whose my-team state is Available.
        val myTeamViewState = item.myTeamViewState as MyTeamViewState.Available
        MyTeamOnTopPlayersComponent(
            viewState = myTeamViewState,
            onClick = TopPlayerSelectAction(onAction),
            modifier = cardModifier
        )
    }
}
