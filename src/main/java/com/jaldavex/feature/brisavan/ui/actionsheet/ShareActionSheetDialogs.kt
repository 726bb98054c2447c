/*
 * Shows the share action sheet dialog from an activity, unless a fragment with the same tag is
 * already in its fragment manager.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.navigation.LocalizedActivity

fun LocalizedActivity.showShareActionSheet(message: ShareActionSheetMessage) {
    // The lookup and the show use the same tag, so repeated calls do nothing while the dialog is
    // present.
    if (supportFragmentManager.findFragmentByTag("BasicTransientDialogFragment") == null) {
        ShareActionSheetDialogFragment.newInstance(message)
            .showFragmentInActivity(this, "BasicTransientDialogFragment")
    }
}
