/*
 * Preformatted stake and winnings text for the report, with empty strings by default.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

data class MyBetsStepReportViewState(
    val stake: String = "",
    val winningsLabel: String = "",
    val winningsValue: String = ""
)
