/*
 * Pairs one odds selection with the string ids of the players it covers.
 */
package com.jaldavex.match.ui.market.multichancescorer

import app.markets.OddsSelection

internal data class ScorerOddsData(
    val selection: OddsSelection,
    val ids: List<String>,
)
