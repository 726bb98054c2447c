/*
 * Reports whether at least one of the six header buttons is visible by or-ing their visibility
 * flags.
 */
package com.jaldavex.match.ui.header

val MatchPageHeaderButtonsViewState.hasAnyButtonEnabled: Boolean
    get() =
        liveTvViewState.isVisible ||
            standingsViewState.isVisible ||
            statisticsViewState.isVisible ||
            lineupsViewState.isVisible ||
            playersViewState.isVisible ||
            liveScoreViewState.isVisible
