/*
 * Holds the sheet state the composable draws and the callback for its actions. By default the
 * callback ignores every action.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import com.jaldavex.compose.actionsheet.ActionSheetViewState

internal data class ShareActionSheetViewState(
    val onActionSheetAction: ((ShareActionSheetAction) -> Unit) = {},
    val actionSheetViewState: ActionSheetViewState<ShareActionSheetAction> = ActionSheetViewState()
)
