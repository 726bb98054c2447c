package com.jaldavex.toolbar

import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * What the logo header shows on its right: an icon button, a text button, or nothing.
 */
sealed interface RightButtonState {
    data class Action(val model: ButtonModel) : RightButtonState

    data class Icon(val viewState: ButtonViewState) : RightButtonState

    data object Default : RightButtonState
}
