/*
 * Models whether a bet action is hidden or shown with its text and button specs.
 */
package io

import com.jaldavex.tactics.buttons.ButtonSpecs

sealed class BetActionState {
    object Hidden : BetActionState()
    data class Visible(
        val text: String,
        val buttonSpecs: ButtonSpecs
    ) : BetActionState()
}
