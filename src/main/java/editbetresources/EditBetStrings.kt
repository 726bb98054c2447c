package editbetresources

import resources.R

/**
 * The texts of the dialog that asks before leaving bet editing.
 */
object EditBetStrings {
    val leaveEditBetTitle = R.string.leave_edit_bet_title
    val leaveEditBetMessage = R.string.leave_edit_bet_message
    val leaveEditBetConfirm = R.string.leave_edit_bet_confirm
    val leaveEditBetCancel = R.string.leave_edit_bet_cancel
}
