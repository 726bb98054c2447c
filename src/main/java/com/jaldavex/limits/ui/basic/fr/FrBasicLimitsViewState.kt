package com.jaldavex.limits.ui.basic.fr

import com.jaldavex.limits.ui.basic.BasicLimitsFieldViewState
import com.jaldavex.limits.ui.basic.BasicProfileLimit
import com.jaldavex.tactics.modals.ModalViewStates

/**
 * The French basic limits: the three player profiles, the three amount fields and the info modal
 * shown while one is open.
 */
data class FrBasicLimitsViewState(
    val basicProfileLimits: List<BasicProfileLimit> = emptyList(),
    val weeklyMaxDeposit: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val weeklyMaxBetSport: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val withdrawalThreshold: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val modal: ModalViewStates.ModalViewState? = null,
)
