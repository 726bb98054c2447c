/*
 * Holds a counter's appearance options and turns them into a button model for either side. Counter
 * reads these fields directly for border, alpha, text style and alignment, and calls
 * buttonViewState once per button while composing.
 */
package com.jaldavex.tactics.counter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import icons.R

@Immutable
data class CounterSpecs(
    val type: CounterType = CounterType.DEF,
    val size: CounterSize = CounterSize.LARGE,
    val state: CounterEnabledState = CounterEnabledState.ENABLED,
    val alignment: CounterIconPosition = CounterIconPosition.START,
    val startButtonEnabled: Boolean = true,
    val endButtonEnabled: Boolean = true,
    val decoration: CounterDecoration = CounterDecoration.NoDecoration,
) {
  /**
   * Minus maps to the minus icon and plus to the plus icon, both as ghost primary buttons; SMALL
   * counters get MEDIUM buttons and LARGE get LARGE.
   */
  @Composable
  fun buttonViewState(counterButton: CounterAction): ButtonModel {
    val internalViewState =
        ButtonConfig(
            icon =
                when (counterButton) {
                  CounterAction.MINUS -> R.drawable.wc_ic_minus
                  CounterAction.PLUS -> R.drawable.wc_ic_plus
                },
            type = IconButtonType.GHOST_PRIMARY,
            size =
                when (size) {
                  CounterSize.SMALL -> ButtonSize2.MEDIUM
                  CounterSize.LARGE -> ButtonSize2.LARGE
                },
        )

    // Mirrors the gating in Counter: for example, ENABLED with endButtonEnabled false yields false
    // for PLUS and true for MINUS.
    val enabled =
        when (counterButton) {
          CounterAction.MINUS -> state == CounterEnabledState.ENABLED && startButtonEnabled
          CounterAction.PLUS -> state == CounterEnabledState.ENABLED && endButtonEnabled
        }

    return ButtonModel(internalViewState, enabled)
  }
}
