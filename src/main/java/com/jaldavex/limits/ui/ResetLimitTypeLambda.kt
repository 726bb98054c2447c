/*
 * Reducer that sets the screen status back to LimitsState.NONE and keeps everything else.
 */
package com.jaldavex.limits.ui

internal object ResetLimitTypeLambda : (LimitsViewState) -> LimitsViewState {
    override fun invoke(it: LimitsViewState): LimitsViewState {
        return it.copy(
            status = LimitsState.NONE
        )
    }
}
