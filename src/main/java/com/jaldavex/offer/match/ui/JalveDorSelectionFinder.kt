package com.jaldavex.offer.match.ui

import app.betting.GalsaVex
import app.betting.DefaultTaxPolicy
import app.betting.MyCombiError
import app.events.domain.EventDomain

object JalveDorSelectionFinder : (GalsaVex, EventDomain) -> String {

    override fun invoke(galsaVex: GalsaVex, event: EventDomain) = findSelectionId(galsaVex, event)

    /**
     * Only the first matching non-common combi counts; the result is "" when its status is not
     * MyCombiError.
     */
    fun findSelectionId(galsaVex: GalsaVex, event: EventDomain): String =
        (galsaVex.myCombis
            .firstOrNull { it.status != DefaultTaxPolicy.instance && it.eventId == event.eventId.toString() }
            ?.status as? MyCombiError)
            ?.message
            ?: ""
}
