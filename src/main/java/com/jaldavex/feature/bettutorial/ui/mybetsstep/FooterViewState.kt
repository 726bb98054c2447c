package com.jaldavex.feature.bettutorial.ui.mybetsstep

/**
 * The one line under the tutorial's bet report: its reference and date.
 */
data class FooterViewState(
    val text: String = "",
)
