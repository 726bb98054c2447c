package com.jaldavex.feature.winnings.ui.crack

/**
 * The tap-to-crack screen: the lottie played on each tap, the tooltip drawable shown before each
 * tap and how many taps open the winnings. In automatic mode the screen cracks by itself.
 */
data class WinningsCrackScreenViewState(
    val requiredTapCount: Int = 0,
    val crackLottieResIds: List<Int> = emptyList(),
    val tapTooltipResIds: List<Int> = emptyList(),
    val isTapToCrackAutomatic: Boolean = false,
    val isTapTooltipVisible: Boolean = false,
    val isAdditionalInformationVisible: Boolean = false,
)
