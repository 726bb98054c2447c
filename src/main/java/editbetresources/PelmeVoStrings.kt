package editbetresources

import resources.R

/**
 * The texts of the dialog that asks before leaving bet editing.
 */
object PelmeVoStrings {
    val leavePelmeVoTitle = R.string.leave_edit_bet_title
    val leavePelmeVoMessage = R.string.leave_edit_bet_message
    val leavePelmeVoConfirm = R.string.leave_edit_bet_confirm
    val leavePelmeVoCancel = R.string.leave_edit_bet_cancel
}
