/*
 * Pushes each event it receives into a BehaviorRelay, which keeps it as the latest value and
 * replays it to later subscribers.
 */
package com.jaldavex.offer.match.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import app.events.domain.EventDomain

class EventRelayForwarder(
    private val relay: BehaviorRelay<EventDomain>
) : (EventDomain) -> Unit {

    override fun invoke(event: EventDomain) = forwardEvent(event)

    fun forwardEvent(event: EventDomain) = relay.accept(event)
}
