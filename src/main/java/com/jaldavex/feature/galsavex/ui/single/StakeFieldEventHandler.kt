/*
 * Routes stake-field events. A stake change goes to onStakeChange with the card's id. A focus
 * event updates the shared Compose focus state and, when focus is gained, attaches the custom
 * keyboard to the field.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.compose.runtime.MutableState
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldEvent
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import java.math.BigDecimal

internal class StakeFieldEventHandler(
    private val onStakeChange: (String, BigDecimal) -> Unit,
    private val viewState: BetSlipSingleCardViewState,
    private val attachCustomKeyboard: (StakeFieldView) -> Unit,
    private val thisApply: StakeFieldView,
    private val inputFieldHasFocus: MutableState<Boolean>
) : (StakeFieldEvent) -> Unit {

    override operator fun invoke(event: StakeFieldEvent) {
        when (event) {
            is StakeFieldEvent.StakeChanged -> onStakeChange(viewState.id, event.stake)
            is StakeFieldEvent.StakeFocused -> {
                // The keyboard is attached only when focus is gained, and losing focus only resets
                // the flag below.
                if (event.hasFocus) {
                    attachCustomKeyboard(thisApply)
                }
                // Set on both gain and loss so the state follows the field; every other event kind
                // is ignored.
                inputFieldHasFocus.value = event.hasFocus
            }
            else -> Unit
        }
    }
}
