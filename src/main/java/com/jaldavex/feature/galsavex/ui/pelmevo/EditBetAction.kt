/*
 * Lists the intents the edit-bet screen can emit: removing a selection or a MyCombi along with the
 * source of the removal, dismissing the edit, or confirming it.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import app.bet.types.BetBuilderMode
import app.bet.types.UserSource

sealed interface EditBetAction {

    data class DeleteSelection(
        val id: String,
        val unselectedSelectionType: BetBuilderMode,
        val unselectedBetActionType: UserSource
    ) : EditBetAction

    data class DeleteMyCombi(
        val eventId: String,
        val unselectedBetActionType: UserSource
    ) : EditBetAction

    object DismissEditBet : EditBetAction

    object ConfirmEdit : EditBetAction
}
