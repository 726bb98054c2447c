/*
 * Lists the actions a multiple bet slip can emit: stake edits, keyboard closing, custom keyboard
 * attach and detach, a switch toggle, and the removal of a combined selection or of one selection.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import java.math.BigDecimal
import app.bet.types.BetBuilderMode
import app.bet.types.UserSource

sealed interface MultipleAction {
    data class StakeChange(
        val stake: BigDecimal,
    ) : MultipleAction

    object CloseKeyboard : MultipleAction

    /**
     * Attaching carries the stake field view, while detaching needs no view.
     */
    data class AttachCustomKeyboard(val view: StakeFieldView) : MultipleAction

    object DetachCustomKeyboard : MultipleAction

    data class SwitchChange(
        val checked: Boolean,
    ) : MultipleAction

    /**
     * Both removals carry a UserSource, and DeleteSelection also carries a BetBuilderMode.
     */
    data class DeleteMyCombi(val eventId: String, val unselectedBetActionType: UserSource) : MultipleAction

    data class DeleteSelection(
        val id: String,
        val unselectedSelectionType: BetBuilderMode,
        val unselectedBetActionType: UserSource,
    ) : MultipleAction
}
