/*
 * Counts the visible header buttons and returns a copy that allows a left drawable when fewer than
 * three are visible.
 */
package com.jaldavex.match.ui.header

import com.jaldavex.sdk.extension.isTrue

private const val MAX_BUTTONS_BEFORE_ADDING_PADDING = 3

fun MatchPageHeaderButtonsViewState.withLeftDrawableSpace(): MatchPageHeaderButtonsViewState {
    val visibleButtonCount = listOf(
        liveTvViewState.isVisible,
        statisticsViewState.isVisible,
        playersViewState.isVisible,
        liveScoreViewState.isVisible,
        lineupsViewState.isVisible,
        standingsViewState.isVisible,
    ).count { it.isTrue() }
    // Two visible buttons give 2 < 3, so true; three or more give false.
    return copy(hasSpaceForLeftDrawable = visibleButtonCount < MAX_BUTTONS_BEFORE_ADDING_PADDING)
}
