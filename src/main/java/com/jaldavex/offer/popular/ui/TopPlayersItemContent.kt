/*
 * Adds one lazy-list row per top player, each drawn by TopPlayerComponent. The card click, odds
 * click and suspended-odds click each get an action object built from onAction.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jaldavex.feature.topplayers.ui.TopPlayerComponent
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState

internal fun LazyListScope.topPlayersItemContent(
    items: List<TopPlayerViewState>,
    cardModifier: Modifier,
    onAction: (PopularBetsAction) -> Unit,
) {
    items(items) { player ->
        TopPlayerComponent(
            viewState = player,
            modifier = cardModifier.clickable(
                onClick = remember(onAction, player) {
                    TopPlayerClickAction(onAction, player)
                },
            ),
            onOddsClick = remember(onAction) { TopPlayerAmountChangeAction(onAction = onAction) },
            onSuspendedOddsClick = remember(onAction) { TopPlayersMoreClickAction(onAction) },
        )
    }
}
