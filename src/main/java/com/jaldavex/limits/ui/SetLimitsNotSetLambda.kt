/*
 * Reducer that marks the screen status as LimitsState.LIMITS_NOT_SET and changes nothing else.
 */
package com.jaldavex.limits.ui

internal object SetLimitsNotSetLambda: (LimitsViewState) -> LimitsViewState {
    override fun invoke(it: LimitsViewState): LimitsViewState {
        return it.copy(
            status = LimitsState.LIMITS_NOT_SET
        )
    }
}
