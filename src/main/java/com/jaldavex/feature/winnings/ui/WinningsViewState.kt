/*
 * Describes as one immutable value what the winnings screen shows: visibility flags, crack screen
 * state, pages and share images.
 */
package com.jaldavex.feature.winnings.ui

import com.jaldavex.feature.winnings.ui.crack.WinningsCrackScreenViewState
import com.jaldavex.feature.winnings.ui.share.WinningsShareImageViewState

/**
 * By default only the crack screen is shown, with no pages and nothing to capture.
 */
data class WinningsViewState(
    val isCrackScreenVisible: Boolean = true,
    val crackScreenViewState: WinningsCrackScreenViewState = WinningsCrackScreenViewState(),
    val isBoomFullScreenAnimationVisible: Boolean = false,
    val isTopInformationVisible: Boolean = false,
    val pageViewStates: List<WinningsItem> = emptyList(),
    val pageCount: Int = 0,
    val capturablePageViewState: WinningsCapturablePage? = null,
    val shareImageViewStates: List<WinningsShareImageViewState> = emptyList()
)
