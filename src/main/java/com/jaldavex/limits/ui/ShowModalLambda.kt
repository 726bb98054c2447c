/*
 * Returns a reducer that builds a modal with an up button and an optional down button from plain
 * text. It stores the modal in modalViewState together with the action for each button, replacing
 * any modal already there.
 */
package com.jaldavex.limits.ui

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates

internal class ShowModalLambda(
    private val title: String,
    private val message: String,
    private val upButton: ButtonUiModel,
    private val downButtonText: String?,
    private val upButtonAction: LimitsAction.ModalAction,
    private val downButtonAction: LimitsAction.ModalAction
): (LimitsViewState) -> LimitsViewState {
    override fun invoke(it: LimitsViewState): LimitsViewState {

        // The message is wrapped with no styling.
        val message = AnnotatedString(this.message)
        // No down button is built when downButtonText is null, yet downButtonAction is still
        // stored.
        val downButton = downButtonText?.let { ButtonStyle.Ghost(it) }
        val modalViewState = ModalViewStates.ModalViewState(title, message, upButton, downButtonStyle = downButton)

        return it.copy(
            modalViewState = LimitsModalViewState(modalViewState, upButtonAction, downButtonAction),
        )
    }
}
