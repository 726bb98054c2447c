package beterror

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.bet.model.PlaceBetErrorCode
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState

/**
 * Builds the slip's bet error dialog: the server's message when it sent one, else the app's
 * message for the error code.
 */
class BetErrorViewStateConverter(
    private val appContext: Context,
) {

    fun convert(errorCode: PlaceBetErrorCode, message: String?): ModalViewState =
        ModalViewState(
            title = appContext.getString(R.string.error_modal_title),
            message = AnnotatedString(
                message?.takeIf { it.isNotBlank() } ?: PlaceBetErrorCode.getErrorMessage(appContext, errorCode),
            ),
            upButton = ButtonUiModel.ModalButtonData(appContext.getString(R.string.error_modal_button)),
        )
}
