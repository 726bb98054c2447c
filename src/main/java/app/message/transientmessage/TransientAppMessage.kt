/*
 * Bundles the display data for a short-lived message dialog with optional callbacks for the
 * positive, text-input, negative and dismiss outcomes, plus a weakly held view. The companion
 * factories build the AppMessageData and derive the button layout bias from which button texts are
 * supplied.
 */
package app.message.transientmessage

import app.ui.dialog.OutcomeBias
import com.jaldavex.sdk.message.AppMessageData
import java.lang.ref.WeakReference

data class TransientAppMessage(val data: AppMessageData,
                               val positiveCallback: (() -> Unit)? = null,
                               val positiveTextCallback: ((String) -> Unit)? = null,
                               val negativeCallback: (() -> Unit)? = null,
                               val onDismiss: (() -> Unit)? = null,
                               val startTransitionView: WeakReference<*>? = null) {

    companion object {

        /**
         * Yields a single-button message with no callbacks attached, so pressing the button runs
         * nothing from this object.
         */
        fun createNegativeMessage(title: String?, message: String, btnText: String): TransientAppMessage {
            return TransientAppMessage(AppMessageData(title, message,
                    buttonsWidthFormat = OutcomeBias.ONLY_NEGATIVE,
                    negativeBtnText = btnText))
        }


        fun build(title: CharSequence?, message: CharSequence?,
                  positiveBtnText: String? = null, negativeBtnText: String? = null,
                  positiveCallback: (() -> Unit)? = null,
                  negativeCallback: (() -> Unit)? = null,
                  onDismiss: (() -> Unit)? = null,
                  dismissable: Boolean = true): TransientAppMessage {
            // Both texts give FIFTY_FIFTY and only a positive text gives ONLY_POSITIVE; every
            // other case falls to ONLY_NEGATIVE, including both null, so build("T", "M") gets
            // ONLY_NEGATIVE with no negative text.
            val bias =
                    if (positiveBtnText != null && negativeBtnText != null) OutcomeBias.FIFTY_FIFTY
                    else if (positiveBtnText != null) OutcomeBias.ONLY_POSITIVE
                    else OutcomeBias.ONLY_NEGATIVE

            val appMessageData = AppMessageData(title,
                    message,
                    buttonsWidthFormat = bias,
                    positiveBtnText = positiveBtnText,
                    negativeBtnText = negativeBtnText,
                    dismissable = dismissable)

            // positiveTextCallback and startTransitionView are always left null by this factory.
            return TransientAppMessage(appMessageData, positiveCallback = positiveCallback,
                    negativeCallback = negativeCallback, onDismiss = onDismiss)
        }
    }

}
