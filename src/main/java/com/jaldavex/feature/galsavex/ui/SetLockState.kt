package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class SetLockState(
    private val lock: Boolean,
) : Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Changes only the tab lock; bottomSheetCollapsed keeps its current value.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            lockUi = lock,
        )
}
