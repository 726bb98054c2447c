/*
 * Actions the my-team screen can send: help clicks, player clicks, player removal, a validated
 * selection id, and dialog dismissal.
 */
package com.jaldavex.feature.myteam.ui

sealed interface MyTeamAction {
    data object OnHelpIconClicked : MyTeamAction
    /**
     * Each player action carries only the player's id, not the player itself.
     */
    data class OnPlayerClicked(val playerId: Long) : MyTeamAction
    data class OnRemovePlayerClicked(val playerId: Long) : MyTeamAction
    data class OnSelectionValidated(val selection: Long) : MyTeamAction

    /**
     * Wraps the MyTeamAction2 a dialog was set to run when it is dismissed.
     */
    data class OnDialogDismiss(val dismissAction: MyTeamAction2) : MyTeamAction
}
