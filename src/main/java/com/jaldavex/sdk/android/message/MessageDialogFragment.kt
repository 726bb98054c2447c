/*
 * Shows an AppMessageDialogFragment for a TransientAppMessage. The factory forwards the message's
 * data and connects its positive, negative and dismiss callbacks, and each button action dismisses
 * the dialog after running its callback. No instance state is saved for it.
 */
package com.jaldavex.sdk.android.message

import android.os.Bundle
import androidx.core.os.bundleOf
import com.jaldavex.sdk.extension.safeDismiss
import app.message.transientmessage.TransientAppMessage

open class MessageDialogFragment : AppMessageDialogFragment() {

    // A restored instance is dismissed instead of being shown again
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            safeDismiss()
        }
    }

    /**
     * super is not called, so nothing is added to outState here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Do nothing
    }

    companion object Factory {

        fun create(appMessage: TransientAppMessage): MessageDialogFragment =
            MessageDialogFragment().apply {
                arguments = bundleOf("ARGS_APP_MESSAGE_DATA" to appMessage.data)
                primaryAction = {
                    appMessage.positiveCallback?.invoke()
                    safeDismiss()
                }

                secondaryAction = {
                    appMessage.negativeCallback?.invoke()
                    safeDismiss()
                }

                // The dismiss callback is replaced only when the message provides one; otherwise
                // it stays null.
                appMessage.onDismiss?.let {
                    onDismissCallback = it
                }
            }
    }
}
