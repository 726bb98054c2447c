/*
 * Internal odds-click action naming the event, the selection and a coin-location pair.
 */
package com.jaldavex.offer.popular.ui

import android.util.Pair

internal data class ClickOnOddsEvent(val eventId: Long,
                                     val selectionId: Long,
                                     val coinLocation: Pair<Int, Int>
) : PopularBetsAction {
    /**
     * The output label is ClickOnOdds, not the class name.
     */
    override fun toString(): String =
        "ClickOnOdds(eventId=$eventId, selectionId=$selectionId, coinLocation=$coinLocation)"
}
