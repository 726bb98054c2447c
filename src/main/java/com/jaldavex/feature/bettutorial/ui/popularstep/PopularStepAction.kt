/*
 * Lists the events the popular tutorial step handles: wiring the custom keyboard to the stake
 * field, bottom sheet and recap changes, and clicks on close, odds and banner.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView

sealed interface PopularStepAction {
    /**
     * Keyboard actions carry the live view they concern, so handling them needs that exact
     * StakeFieldView or KeyboardView instance and not an id.
     */
    data class AttachCustomKeyboard(
        val view: StakeFieldView
    ) : PopularStepAction

    data class KeyboardDisplayed(
        val customKeyboard: KeyboardView,
    ) : PopularStepAction

    data object BottomSheetExpanded : PopularStepAction

    data class ShowKeyboard(
        val customKeyboard: KeyboardView
    ) : PopularStepAction

    data class HideKeyboardAndClearFocus(
        val customKeyboard: KeyboardView
    ) : PopularStepAction


    data object CloseClicked : PopularStepAction

    data class OddsClicked(
        val selectionId: Long
    ) : PopularStepAction

    data object BannerClicked : PopularStepAction

    data object ShowRecap : PopularStepAction

    data object HideBetRecap : PopularStepAction
}
