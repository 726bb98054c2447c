package com.jaldavex.feature.bettutorial.ui.mybetsstep

/**
 * What the my bets step of the bet tutorial sends its view model: the three ways out (the sheet
 * dismissed, its close button, back) and the step's validation.
 */
sealed interface EvtaVioStepAction {
    data object Dismiss : EvtaVioStepAction
    data object Close : EvtaVioStepAction
    data object Back : EvtaVioStepAction
    data object Validate : EvtaVioStepAction
}
