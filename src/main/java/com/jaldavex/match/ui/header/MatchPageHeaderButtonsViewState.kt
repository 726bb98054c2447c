/*
 * Holds the six header button states plus layout flags, as filled by MatchPageHeaderButtonsMapper.
 */
package com.jaldavex.match.ui.header

import resources.R

/**
 * hasSpaceForLeftDrawable defaults to false and is set by withLeftDrawableSpace; the Heading1
 * separator default matches the mapper's non-live colour.
 */
data class MatchPageHeaderButtonsViewState(
    val liveTvViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val statisticsViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val lineupsViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val standingsViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val playersViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val liveScoreViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val hasSpaceForLeftDrawable: Boolean = false,
    val separatorColor: Int = R.color.Heading1,
)
