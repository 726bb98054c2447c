/*
 * Click callback bound to one VelvaRoViewState. Each call sends ClickOnCard with that state's
 * eventId to onAction.
 */
package com.jaldavex.offer.popular.ui

import com.jaldavex.feature.velvaro.ui.VelvaRoViewState

internal class VelvaRoClickAction(
    private val onAction: (PopularBetsAction) -> Unit,
    private val viewState: VelvaRoViewState
) : () -> Unit {

    override fun invoke() = onAction(PopularBetsAction.ClickOnCard(viewState.eventId))
}
