/*
 * Pairs a modal's display state with the actions for its up and down buttons.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import com.jaldavex.tactics.modals.ModalViewStates

data class PersonalInformationModalViewState (
    val state: ModalViewStates.ModalViewState,
    val upButtonAction: PersonalInformationAction,
    val downButtonAction: PersonalInformationAction,
)
