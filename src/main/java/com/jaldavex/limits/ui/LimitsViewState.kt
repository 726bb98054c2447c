/*
 * Immutable state for the limits screen; every field has a default, so LimitsViewState() means
 * nothing selected, no cards, submit disabled and no modal.
 */
package com.jaldavex.limits.ui

import app.limits2.GamingLimitLevel

data class LimitsViewState(
  val status: LimitsState = LimitsState.NONE,
  val profileSelected: GamingLimitLevel = GamingLimitLevel.EMPTY,
  val hasForcedLimit: Boolean = false,
  val cardsLimitsViewState: List<CardLimitsViewState> = emptyList(),
  val submitButtonViewState: LimitsToggleState = LimitsToggleState.DISABLED,
  val modalViewState: LimitsModalViewState? = null,
  val bottomSheetViewState: LimitsBottomSheetViewState = LimitsBottomSheetViewState(),
)
