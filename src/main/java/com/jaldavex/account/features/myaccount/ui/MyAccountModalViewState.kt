/*
 * Pairs a modal view state with the event that each of its two buttons emits.
 */
package com.jaldavex.account.features.myaccount.ui

import com.jaldavex.tactics.modals.ModalViewStates

data class MyAccountModalViewState(
    val state: ModalViewStates.ModalViewState,
    val upButtonAction: MyAccountEvent.ModalAction,
    val downButtonAction: MyAccountEvent.ModalAction
)
