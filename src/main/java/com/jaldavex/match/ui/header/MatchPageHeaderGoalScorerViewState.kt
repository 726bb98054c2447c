/*
 * Holds the header goal scorer state: left, middle and right texts, plus visibility flags and
 * per-side penalty kick colour lists.
 */
package com.jaldavex.match.ui.header

import com.jaldavex.sdk.viewstate.TextColorViewState
import resources.R

/**
 * All three texts default to Heading2, and both penalty lists start empty.
 */
data class MatchPageHeaderGoalScorerViewState(
    val matchPageGoalScorerVisible: Boolean = false,
    val leftText: TextColorViewState = TextColorViewState(false, color = R.color.Heading2),
    val rightText: TextColorViewState = TextColorViewState(false, color = R.color.Heading2),
    val middleText: TextColorViewState = TextColorViewState(false, color = R.color.Heading2),
    val penaltyKicksVisible: Boolean = false,
    val leftPenaltyKicksColors: List<Int> = emptyList(),
    val rightPenaltyKicksColors: List<Int> = emptyList(),
)
