package com.jaldavex.feature.brisavan.ui

import android.content.Intent
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetMessage

/**
 * One-off events ShareViewModel sends to ShareActivity.
 */
sealed class ShareViewEffect {
    /** The image share intent built from the captured screen. */
    data class LaunchShareIntent(val intent: Intent) : ShareViewEffect()

    /** Building the image share intent failed. */
    object ShareError : ShareViewEffect()

    data class ShowDialog(val dialogState: TransientBasicMessage) : ShareViewEffect()

    data class ShowActionSheet(val actionSheet: ShareActionSheetMessage) : ShareViewEffect()

    /** A text share of the bet link. */
    data class ShareIntentEffect(val shareTitle: String, val shareText: String) : ShareViewEffect()

    object Close : ShareViewEffect()
}
