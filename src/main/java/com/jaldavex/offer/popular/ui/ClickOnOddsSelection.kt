/*
 * Odds-click action for one selection, whose toString labels itself ClickOnOdds.
 */
package com.jaldavex.offer.popular.ui

import android.util.Pair

data class ClickOnOddsSelection(
    val selectionId: Long,
    val coinLocation: Pair<Int,Int>
) :
    PopularBetsAction {
    override fun toString(): String = "ClickOnOdds(selectionId=$selectionId, coinLocation=$coinLocation)"
}
