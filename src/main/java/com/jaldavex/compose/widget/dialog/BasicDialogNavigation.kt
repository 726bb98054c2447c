/*
 * Shows a transient basic dialog fragment unless one is already registered under its tag, so
 * repeated calls while it is showing are ignored and the first message stays.
 */
package com.jaldavex.compose.widget.dialog

import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.navigation.LocalizedActivity

fun LocalizedActivity.showTransientBasicDialog(message: TransientBasicMessage) {
    val existingFragmentDialog = supportFragmentManager.findFragmentByTag(
        "BasicTransientDialogFragment"
    )
    if (existingFragmentDialog == null) {
        BasicTransientDialogFragment.create(message).showFragmentInActivity(
            activity = this,
            tag = "BasicTransientDialogFragment"
        )
    }
}
