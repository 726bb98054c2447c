/*
 * Immutable screen state holding a profile list, four field states for daily and monthly bet and
 * time limits, and an optional modal. Every property has a default, so PlBasicLimitsViewState()
 * starts with an empty list, fresh field states and a null modal, and changes are made with
 * copy().
 */
package com.jaldavex.limits.ui.basic.pl

import com.jaldavex.limits.ui.basic.BasicLimitsFieldViewState
import com.jaldavex.limits.ui.basic.BasicProfileLimit
import com.jaldavex.tactics.modals.ModalViewStates

data class PlBasicLimitsViewState(
    val basicProfiles: List<BasicProfileLimit> = emptyList(),
    val dailyMaxBetSportViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val monthlyMaxBetSportViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val dailyMaxTimeViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val monthlyMaxTimeViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val modalViewState: ModalViewStates.ModalViewState? = null
)
