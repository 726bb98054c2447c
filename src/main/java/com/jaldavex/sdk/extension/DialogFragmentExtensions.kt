package com.jaldavex.sdk.extension

import androidx.fragment.app.DialogFragment

/**
 * Dismisses the dialog if it is still attached. State loss is allowed, so a dismissal after the
 * host saved its state does not throw.
 */
fun DialogFragment.safeDismiss() {
    if (isAdded) {
        dismissAllowingStateLoss()
    }
}
