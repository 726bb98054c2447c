/*
 * Shows a notice that the user cannot bet until the documents needed to validate the account are
 * sent. It builds a modal view state and hands it to the shared basic modal. The caller supplies
 * three callbacks, and this composable keeps no state of its own.
 */
package com.jaldavex.feature.galsavex.ui.document

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import referral.ReferralResourceKeys
import resources.R
import text.stringResourceWithPreview
import app.compose.text.toAnnotatedString

@Composable
fun AskDocumentNoBetModal(
    onUpButtonClicked: () -> Unit,
    onDownButtonClicked: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The state is rebuilt on every recomposition. Each text pairs a resource key with literal
    // text, and only the message is turned into an annotated string.
    val data = ModalViewStates.ModalViewState(
        title = stringResourceWithPreview(R.string.documents_mandatory_title, "Documents obligatoires"),
        message = stringResourceWithPreview(
            R.string.documents_mandatory_no_bet_message,
            "Tu ne peux pas placer de pari pour le moment car tu n\\'as pas envoyé tous les documents nécessaires à la validation de ton compte.",
        ).toAnnotatedString(),
        upButton = ButtonUiModel.ModalButtonData(stringResourceWithPreview(R.string.send_documents, "Envoyer")),
        downButtonStyle = ButtonStyle.Ghost(stringResourceWithPreview(ReferralResourceKeys.close, "Fermer"))
    )
    // The callbacks pass through unchanged: the up button is the send action, the ghost down
    // button closes, and dismissal is separate.
    BasicModal(
        modalViewState = data,
        onUpButtonClick = onUpButtonClicked,
        onDownButtonClick = onDownButtonClicked,
        onDismissRequest = onDismissRequest
    )
}
