/*
 * Hands each received event to the view model's match view tracking.
 */
package com.jaldavex.offer.match.ui

import app.events.domain.EventDomain

class OpenScreenTracker(
    private val viewModel: MatchFragmentViewModel
) : (EventDomain) -> Unit {

    override fun invoke(event: EventDomain) = viewModel.trackMatchView(event)
}
