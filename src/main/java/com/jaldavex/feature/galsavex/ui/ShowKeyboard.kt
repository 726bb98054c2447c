/*
 * Builds a visible keyboard state bound to the given stake field and bet type, and sets clearFocus
 * to false, the reverse of HideKeyboard.
 */
package com.jaldavex.feature.galsavex.ui

import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import kotlin.jvm.functions.Function1

internal class ShowKeyboard(
    private val stakeFieldView: StakeFieldView,
    private val betType: String,
) : Function1<BetSlipViewState, BetSlipViewState> {
    /**
     * The earlier keyboard state is replaced whole, so any other KeyboardViewState fields take
     * their default values.
     */
    override fun invoke(state: BetSlipViewState): BetSlipViewState =
        state.copy(
            keyboardViewState = KeyboardViewState(
                isVisible = true,
                viewToAttach = stakeFieldView,
                betType = betType,
            ),
            clearFocus = false,
        )
}
