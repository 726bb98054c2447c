/*
 * Lists the three actions a share action sheet can report: dismiss, share and copy.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

sealed class ShareActionSheetAction {
    object Dismiss : ShareActionSheetAction()

    object Share : ShareActionSheetAction()

    object Copy : ShareActionSheetAction()
}
