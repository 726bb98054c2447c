/*
 * Internal odds-click action with the same fields and ClickOnOdds toString label as
 * ClickOnOddsSelection.
 */
package com.jaldavex.offer.popular.ui

import android.util.Pair

internal data class ClickOnOddsSelectionLocation(
    val selectionId: Long,
    val coinLocation: Pair<Int, Int>
) : PopularBetsAction {
    override fun toString(): String = "ClickOnOdds(selectionId=$selectionId, coinLocation=$coinLocation)"
}
