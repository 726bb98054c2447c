/*
 * Callback that turns a selected participant id into a ClickOnMyTeam action sent to onAction.
 */
package com.jaldavex.offer.popular.ui

internal class TopPlayerSelectAction(
    private val onAction: (PopularBetsAction) -> Unit
) : (Long) -> Unit {

    override fun invoke(participantId: Long) = select(participantId)

    fun select(participantId: Long) {
        onAction(ClickOnMyTeam(participantId))
    }
}
