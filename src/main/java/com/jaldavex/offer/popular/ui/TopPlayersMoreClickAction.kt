/*
 * No-argument callback that sends PopularBetsAction.ClickOnSuspendedOdds to onAction on each call.
 */
package com.jaldavex.offer.popular.ui

internal class TopPlayersMoreClickAction(
    private val onAction: (PopularBetsAction) -> Unit
) : () -> Unit {

    override fun invoke() = onAction(PopularBetsAction.ClickOnSuspendedOdds)
}
