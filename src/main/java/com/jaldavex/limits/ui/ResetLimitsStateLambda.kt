/*
 * Reducer that removes any modal by setting modalViewState to null.
 */
package com.jaldavex.limits.ui

internal object ResetLimitsStateLambda: (LimitsViewState) -> LimitsViewState {
    override fun invoke(it: LimitsViewState): LimitsViewState {
        return it.copy(
            modalViewState = null
        )
    }
}
