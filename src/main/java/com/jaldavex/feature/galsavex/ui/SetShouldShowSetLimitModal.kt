package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class SetShouldShowSetLimitModal(
    private val show: Boolean,
) : Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Writes the flag either way; pass false to dismiss the set-limit modal.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            shouldShowSetLimitModal = show,
        )
}
