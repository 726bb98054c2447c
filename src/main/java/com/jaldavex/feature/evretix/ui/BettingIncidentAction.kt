package com.jaldavex.feature.evretix.ui

/**
 * What the incident modal sends to BettingIncidentViewModel.dispatch.
 */
sealed class BettingIncidentAction {

    // Accepts the adjustment of the shown incident.
    object AcceptAdjustment : BettingIncidentAction()

    // Refuses the adjustment of the shown incident.
    object RefuseAdjustment : BettingIncidentAction()

    // Expands or folds the header of a multiple bet.
    object MultipleBetClick : BettingIncidentAction()

    // The bet reference to copy.
    data class SelectionClick(val betReference: String) : BettingIncidentAction()
}
