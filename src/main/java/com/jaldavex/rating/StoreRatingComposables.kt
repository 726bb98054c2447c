/*
 * Compose UI for the store rating prompt: a basic modal asks whether the user likes the app, and
 * its buttons and dismissal forward the user's choice as a StoreRatingAction to the view model's
 * onAction.
 */
package com.jaldavex.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.text.stringResourceWithPreview
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonStyle
import com.jaldavex.tactics.modals.UpButtonViewState

@Composable
fun StoreRatingComponent(viewModel: StoreRatingViewModel) {
    // Passing only the onAction reference keeps the modal apart from the view model, so it can
    // also be driven by a plain lambda.
    StoreRatingModal(onAction = viewModel::onAction)
}

@Composable
internal fun StoreRatingModal(onAction: (StoreRatingAction) -> Unit) {
    val title = stringResourceWithPreview(StoreRatingStrings.QUESTION, "Do you like our app ?")
    val content: @Composable (Modifier) -> Unit = { StoreRatingContent(it) }
    // Only this primary button sends RateOnStore.
    val up =
        UpButtonViewState(
            ButtonType.PRIMARY,
            ButtonViewState(stringResourceWithPreview(StoreRatingStrings.RATE_YES, "Yes, I would like to rate the app")) { onAction(StoreRatingAction.RateOnStore.INSTANCE) }
        )
    // Remind later and dismissing the modal both send Close, so the receiver cannot tell the two
    // apart.
    val down =
        DownButtonViewState(
            ModalButtonStyle.GHOST,
            ButtonViewState(stringResourceWithPreview(StoreRatingStrings.REMIND_LATER, "Remind me later")) { onAction(StoreRatingAction.Close.INSTANCE) }
        )

    BasicModal(
        titleText = title,
        content = content,
        onDismissRequest = { onAction(StoreRatingAction.Close.INSTANCE) },
        upButtonViewState = up,
        downButtonViewState = down
    )
}
