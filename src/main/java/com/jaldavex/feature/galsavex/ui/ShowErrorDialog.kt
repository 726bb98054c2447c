/*
 * Wraps the error code and modal view state in a new GenericErrorDialogViewState and puts it into
 * the bet slip state, replacing any dialog already there.
 */
package com.jaldavex.feature.galsavex.ui

import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState
import dialogs.GenericErrorDialogViewState
import app.bet.model.PlaceBetErrorCode
import kotlin.jvm.functions.Function1

internal class ShowErrorDialog(
    private val errorCode: PlaceBetErrorCode,
    private val dialogViewState: ModalViewState,
) : Function1<BetSlipViewState, BetSlipViewState> {
    /**
     * A new dialog state is built on each call, and ResetSetLimitState sets it back to null.
     */
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            genericErrorDialogViewState = GenericErrorDialogViewState(
                errorCode = errorCode,
                dialogViewState = dialogViewState,
            ),
        )
}
