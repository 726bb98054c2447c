package com.jaldavex.feature.bettutorial.ui.mybetsstep

/**
 * What the my bets step of the bet tutorial sends its view model: the three ways out (the sheet
 * dismissed, its close button, back) and the step's validation.
 */
sealed interface MyBetsStepAction {
    data object Dismiss : MyBetsStepAction
    data object Close : MyBetsStepAction
    data object Back : MyBetsStepAction
    data object Validate : MyBetsStepAction
}
