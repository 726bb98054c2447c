/*
 * Shows a stake-limits modal telling the user that the mandatory betting limits are not set yet,
 * with a primary "add my limits" button wired to onAcceptClicked and a ghost cancel button wired
 * to onCancelClicked. Each text is read from BetSlipStrings through stringResourceWithPreview,
 * which also gets a literal that goes with the key.
 */
package com.jaldavex.feature.galsavex.ui.limits

import androidx.compose.runtime.Composable
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel.ModalButtonData
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState
import text.stringResourceWithPreview
import app.compose.text.toAnnotatedString

@Composable
fun RedirectToLimitsModal(
    onAcceptClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    BasicModal(
        modalViewState = ModalViewState(
            title = stringResourceWithPreview(
                BetSlipStrings.limitsRequiredTitle,
                "Limite de mise nécessaire",
            ),
            message = stringResourceWithPreview(
                BetSlipStrings.limitsRequiredMessage,
                "Tu n'as pas encore défini tes limites de mises obligatoires.",
            ).toAnnotatedString(),
            upButton = ModalButtonData(
                text = stringResourceWithPreview(
                    BetSlipStrings.addMyLimits,
                    "Ajouter mes limites",
                ),
            ),
            downButtonStyle = ButtonStyle.Ghost(
                text = stringResourceWithPreview(
                    BetSlipStrings.cancel,
                    "Cancel",
                ),
            ),
            dismissible = false,
        ),
        onUpButtonClick = onAcceptClicked,
        onDownButtonClick = onCancelClicked,
        onDismissRequest = {},
    )
}
