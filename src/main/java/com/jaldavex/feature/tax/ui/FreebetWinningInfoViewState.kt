/*
 * Holds preformatted display strings for the freebet winnings breakdown and its modal title.
 */
package com.jaldavex.feature.tax.ui

data class FreebetWinningInfoViewState(
    val oddsTimeStakeValue: String,
    val freebetStakeValue: String,
    val winningsLabel: String,
    val winningsValue: String,
    val modalTitle: String,
)
