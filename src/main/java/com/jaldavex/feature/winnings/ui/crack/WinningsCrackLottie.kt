package com.jaldavex.feature.winnings.ui.crack

import androidx.annotation.RawRes

/**
 * One crack animation of the winnings screen and the tap counts for which it is left out.
 */
data class WinningsCrackLottie(
    @RawRes val resIdentifier: Int,
    val excludedTapCounts: List<Int> = emptyList(),
)
