/*
 * Models a bet button as either hidden or shown with text and specs.
 */
package io

import com.jaldavex.tactics.buttons.ButtonSpecs

sealed class BetButtonState {
    object Hidden : BetButtonState()
    data class Visible(
        val text: String,
        val buttonSpecs: ButtonSpecs
    ) : BetButtonState()
}
