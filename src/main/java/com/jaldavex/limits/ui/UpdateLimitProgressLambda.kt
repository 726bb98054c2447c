/*
 * Reducer that hides the bottom sheet by setting its displayed flag to false and keeps its other
 * fields.
 */
package com.jaldavex.limits.ui

internal object UpdateLimitProgressLambda : (LimitsViewState) -> LimitsViewState {
    override fun invoke(it: LimitsViewState): LimitsViewState {
        return it.copy(
            bottomSheetViewState = it.bottomSheetViewState.copy(
                displayed = false
            )
        )
    }
}
