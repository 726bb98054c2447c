/*
 * Shows a TransientBasicMessage in a dialog that is not kept across recreation. create stores the
 * message data as arguments and wraps each message callback so it also dismisses; onViewCreated
 * passes those wrappers to the view model, and a restored instance dismisses itself.
 */
package com.jaldavex.compose.widget.dialog

import android.os.Bundle
import android.view.View
import com.jaldavex.sdk.extension.toBundle
import fragment.injection.requireInjector

class BasicTransientDialogFragment : BasicDialogFragment() {

    private var positiveCallback: (() -> Unit) = {}
    private var negativeCallback: (() -> Unit) = {}
    private var dismissCallback: (() -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before the base class's
        // creation logic uses them.
        requireInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.primaryAction = positiveCallback
        viewModel.secondaryAction = negativeCallback
        viewModel.dismissAction = dismissCallback
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A non-null bundle means the fragment was recreated; create was not called for this
        // instance, so its callbacks are the empty defaults and it closes itself.
        if (savedInstanceState != null) {
            viewModel.dismiss()
        }
    }

    companion object {
        fun create(basicMessage: TransientBasicMessage): BasicTransientDialogFragment =
            BasicTransientDialogFragment().apply {
                arguments = BasicDialogViewModel.createArgs(basicMessage.data).toBundle()
                positiveCallback = {
                    basicMessage.positiveCallback?.invoke()
                    viewModel.dismiss()
                }
                negativeCallback = {
                    basicMessage.negativeCallback?.invoke()
                    viewModel.dismiss()
                }
                dismissCallback = {
                    basicMessage.dismissCallback?.invoke()
                    viewModel.dismiss()
                }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Do nothing: the dialog's state is deliberately not saved
    }
}
