package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class SetShouldShowBalanceErrorModal(
    private val show: Boolean,
) : Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Writes the flag either way, so this reducer both shows and hides the modal.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            shouldShowBalanceErrorModal = show,
        )
}
