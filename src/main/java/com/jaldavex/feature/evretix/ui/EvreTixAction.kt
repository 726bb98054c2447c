package com.jaldavex.feature.evretix.ui

/**
 * What the incident modal sends to EvreTixViewModel.dispatch.
 */
sealed class EvreTixAction {

    // Accepts the adjustment of the shown incident.
    object AcceptAdjustment : EvreTixAction()

    // Refuses the adjustment of the shown incident.
    object RefuseAdjustment : EvreTixAction()

    // Expands or folds the header of a multiple bet.
    object MultipleBetClick : EvreTixAction()

    // The bet reference to copy.
    data class SelectionClick(val betReference: String) : EvreTixAction()
}
