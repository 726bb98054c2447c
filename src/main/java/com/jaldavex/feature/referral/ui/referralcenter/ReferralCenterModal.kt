/*
 * Turns a ReferralCenterModalViewState into a basic modal. The title and button text come from
 * string resources with preview fallbacks, and the title's first letter is capitalized. The
 * message is wrapped as plain annotated text. Tapping the single button and dismissing the modal
 * both call onDismissed.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.sdk.extension.capitalizeFirst
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import resources.stringResourceWithPreview

@Composable
internal fun ReferralCenterModal(
    state: ReferralCenterModalViewState,
    onDismissed: () -> Unit,
) {
    val modalViewState = ModalViewStates.ModalViewState(
        title = stringResourceWithPreview(state.titleRes, "Status").capitalizeFirst(),
        message = AnnotatedString(state.message),
        upButton = ButtonUiModel.SecondaryButtonUiModel(
            stringResourceWithPreview(state.ctaRes, "J'ai compris")
        )
    )
    BasicModal(
        modalViewState = modalViewState,
        onUpButtonClick = onDismissed,
        onDismissRequest = onDismissed,
    )
}
