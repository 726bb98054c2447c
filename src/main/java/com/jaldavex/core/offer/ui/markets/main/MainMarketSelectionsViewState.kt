package com.jaldavex.core.offer.ui.markets.main

import app.odds.OddsSelection

/**
 * The selections of an event's main market, in display order, as shown on its card footer and
 * in the match market list.
 */
data class MainMarketSelectionsViewState(
    val value: List<OddsSelection>,
)
