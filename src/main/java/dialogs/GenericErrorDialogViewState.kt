package dialogs

import app.bet.model.PlaceBetErrorCode
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState

/**
 * The error dialog shown after a failed bet placement: the error it is for and the modal to show.
 */
data class GenericErrorDialogViewState(
    val errorCode: PlaceBetErrorCode,
    val dialogViewState: ModalViewState,
)
