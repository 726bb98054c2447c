/*
 * Shows a confirmation dialog built from an AppMessageData, which the create factory stores in the
 * arguments bundle under "ARGS_APP_MESSAGE_DATA". That data is read lazily on first use, in
 * onViewCreated. onViewCreated binds the custom view, fills in the title and message, sets the
 * button texts and width, and sends positive and negative clicks to primaryAction and
 * secondaryAction. The binding exists only between onViewCreated and onDestroyView.
 * onDismissCallback runs after every dismissal, whatever triggered it.
 */
package com.jaldavex.sdk.android.message

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import ui.bindings.TextLayoutBinding
import com.jaldavex.sdk.extension.applyThemeStyles
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.safeDismiss
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.message.AppMessageData
import app.ui.dialog.BaseConfirmationDialogFragment
import ir.LayoutRes

open class AppMessageDialogFragment : BaseConfirmationDialogFragment() {

    /**
     * On API 33 and above this uses the typed getParcelable; older levels read an untyped
     * Parcelable and cast it. If the entry is missing or of another type, the !! throws, so the
     * fragment must be created with arguments holding an AppMessageData.
     */
    private val appMessage: AppMessageData by lazy {
        val bundle = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("ARGS_APP_MESSAGE_DATA", AppMessageData::class.java)
        } else {
            bundle.getParcelable<Parcelable>("ARGS_APP_MESSAGE_DATA") as? AppMessageData
        }
        parcelable!!
    }

    var onDismissCallback: (() -> Unit)? = null

    var primaryAction: (() -> Unit)? = this::safeDismiss

    var secondaryAction: (() -> Unit)? = this::safeDismiss

    override fun getLayoutResId() = LayoutRes.textLayout

    private var _binding: TextLayoutBinding? = null
    /**
     * Reading this before onViewCreated or after onDestroyView throws, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = TextLayoutBinding.bind(getCustomView() as View)

        with(binding) {
            // Each view is hidden when its text is null or empty, since a null result from
            // isNotEmpty is passed through isTrue.
            titleView.setVisible(appMessage.title?.isNotEmpty().isTrue())
            subtitleView.setVisible(appMessage.message?.isNotEmpty().isTrue())

            titleView.text = appMessage.title?.let { SpannableString.valueOf(it) }?.let {
                it.applyThemeStyles(requireContext())
            }

            // A SpannableString message is used as is, keeping its own spans, and gets link
            // handling only when isMessageClickable is set. Any other message is wrapped and
            // styled with the theme, without link handling.
            if (appMessage.message is SpannableString) {
                subtitleView.text = appMessage.message
                if (appMessage.isMessageClickable) {
                    subtitleView.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                subtitleView.text = appMessage.message?.let { SpannableString.valueOf(it) }?.let {
                    it.applyThemeStyles(requireContext())
                }
            }

            setPositiveText(appMessage.positiveBtnText)
            setNegativeText(appMessage.negativeBtnText)
            setButtonsWidthFormat(appMessage.buttonsWidthFormat)
        }

        super.setPositiveClickListener {
            primaryAction?.invoke()
        }

        super.setNegativeClickListener {
            secondaryAction?.invoke()
        }

        // The same flag controls both back-press cancelling and cancelling by touching outside the
        // dialog.
        setCancelable(appMessage.dismissable)
        dialog?.setCanceledOnTouchOutside(appMessage.dismissable)
    }

    companion object Factory {

        fun create(appMessageData: AppMessageData): AppMessageDialogFragment =
            AppMessageDialogFragment().apply {
                arguments = bundleOf("ARGS_APP_MESSAGE_DATA" to appMessageData)
            }
    }
}
