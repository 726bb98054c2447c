/*
 * Shows a TransientAppMessage as a dialog, using InputMessageFragment when the data is a prompt
 * and MessageDialogFragment otherwise. The two extensions differ only in the host: BaseActivity
 * goes through showFragmentInParent, LocalizedActivity through showFragmentInActivity.
 */
package app.message.transientmessage

import com.jaldavex.sdk.android.message.InputMessageFragment
import com.jaldavex.sdk.android.message.MessageDialogFragment
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.extension.showFragmentInParent
import com.jaldavex.sdk.navigation.BaseActivity
import com.jaldavex.sdk.navigation.LocalizedActivity

fun BaseActivity.showInNavigation(message: TransientAppMessage) {
    if (message.data.isPrompt) {
        // Prompt and plain dialogs get different tags, so each kind can be looked up on its own.
        InputMessageFragment.create(message).showFragmentInParent(this, "PromptTransientDialogFragment")
    } else {
        MessageDialogFragment.create(message).showFragmentInParent(this, "SimpleTransientDialogFragment")
    }
}

fun LocalizedActivity.showInRouter(message: TransientAppMessage) {
    if (message.data.isPrompt) {
        InputMessageFragment.create(message).showFragmentInActivity(this, "PromptTransientDialogFragment")
    } else {
        MessageDialogFragment.create(message).showFragmentInActivity(this, "SimpleTransientDialogFragment")
    }
}
