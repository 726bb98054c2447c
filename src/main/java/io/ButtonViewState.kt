/*
 * Models a button as either hidden or visible with an id, text and specs.
 */
package io

import com.jaldavex.tactics.buttons.ButtonSpecs

sealed class ButtonViewState {

    object HiddenViewState : ButtonViewState()

    data class Visible(
        val id: String,
        val text: String,
        val buttonSpecs: ButtonSpecs,
    ) : ButtonViewState()
}
