/*
 * Adds a text field to the message dialog. The positive button hands the field's text to
 * onInputConfirmed, then runs primaryAction and dismisses. The factory connects the
 * TransientAppMessage's positive, negative, text and dismiss callbacks to the fragment. Like its
 * parent, it writes no instance state.
 */
package com.jaldavex.sdk.android.message

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ui.bindings.InputLayoutBinding
import com.jaldavex.sdk.extension.safeDismiss
import ir.LayoutRes
import app.message.transientmessage.TransientAppMessage

class InputMessageFragment : MessageDialogFragment() {

    /**
     * The default handler only dismisses; the factory replaces it with one that forwards the text
     * to the message's text callback.
     */
    var onInputConfirmed: ((String) -> Unit)? =
        {
            safeDismiss()
        }

    override fun getLayoutResId() = LayoutRes.inputLayout

    private var _binding: InputLayoutBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = InputLayoutBinding.bind(getCustomView() as View)
        // This replaces the parent's positive listener. The input callback runs first, then
        // primaryAction, then dismissal. In the factory-built fragment, both callbacks also
        // dismiss.
        setPositiveClickListener {
            onInputConfirmed?.invoke(binding.inputField.text.toString())
            primaryAction?.invoke()

            safeDismiss()
        }
    }

    // A restored instance is dismissed instead of being shown again
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            safeDismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Do nothing
    }

    companion object Factory {

        fun create(appMessage: TransientAppMessage): InputMessageFragment =
            InputMessageFragment()
                .apply {
                    arguments = bundleOf("ARGS_APP_MESSAGE_DATA" to appMessage.data)
                    primaryAction = {
                        appMessage.positiveCallback?.invoke()
                        safeDismiss()
                    }

                    secondaryAction = {
                        appMessage.negativeCallback?.invoke()
                        safeDismiss()
                    }

                    onInputConfirmed = {
                        appMessage.positiveTextCallback?.invoke(it)
                        safeDismiss()
                    }

                    // onDismissCallback is set only when the message has an onDismiss; otherwise
                    // it stays null.
                    appMessage.onDismiss?.let {
                        onDismissCallback = it
                    }
                }
    }
}
