/*
 * Yields 0.4 alpha when disabled or suspended, otherwise full opacity of 1.
 */
package com.jaldavex.tactics.odds

data class BettingOddsViewState(
    val enabled: Boolean = true,
    val specs: OddsSpecs = OddsSpecs(),
) {
    val alpha
        get() = when {
            specs.type == OddsTrend.SUSPENDED || !enabled -> 0.4F
            else -> 1F
        }
}
