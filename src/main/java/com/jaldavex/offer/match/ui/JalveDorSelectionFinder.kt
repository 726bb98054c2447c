/*
 * Finds the error message of the bet slip's combi for a given event, and falls back to an empty
 * string when there is none.
 */
package com.jaldavex.offer.match.ui

import app.betting.BetSlip
import app.betting.DefaultTaxPolicy
import app.betting.MyCombiError
import app.events.domain.EventDomain

object JalveDorSelectionFinder : (BetSlip, EventDomain) -> String {

    override fun invoke(betSlip: BetSlip, event: EventDomain) = findSelectionId(betSlip, event)

    /**
     * Takes the first combi whose status differs from the default tax policy instance and whose
     * event id equals the event's id as text; if no combi matches, or its status is not a
     * MyCombiError, the fallback is used.
     */
    fun findSelectionId(betSlip: BetSlip, event: EventDomain): String =
        (betSlip.myCombis
            .firstOrNull { it.status != DefaultTaxPolicy.instance && it.eventId == event.eventId.toString() }
            ?.status as? MyCombiError)
            ?.message
            ?: ""
}
