/*
 * Bundles the sheet's data with the callback that receives the action the user picks.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

data class ShareActionSheetMessage(
    val data: ShareActionSheetData,
    val onActionSheetAction: ((ShareActionSheetAction) -> Unit)
)
