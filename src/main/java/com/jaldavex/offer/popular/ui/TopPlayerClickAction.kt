/*
 * Click callback bound to one TopPlayerViewState. Each call sends ClickOnCard with that state's
 * eventId to onAction.
 */
package com.jaldavex.offer.popular.ui

import com.jaldavex.feature.topplayers.ui.TopPlayerViewState

internal class TopPlayerClickAction(
    private val onAction: (PopularBetsAction) -> Unit,
    private val state: TopPlayerViewState
) : () -> Unit {

    override fun invoke() = onAction(PopularBetsAction.ClickOnCard(state.eventId))
}
