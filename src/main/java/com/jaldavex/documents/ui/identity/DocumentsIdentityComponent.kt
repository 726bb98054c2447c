/*
 * Renders the identity document selection screen with Compose. DocumentsIdentityComponent collects
 * the view model's state and hands it to DocumentsIdentityView, along with onAction and
 * handleAction as callbacks. DocumentsIdentityView wraps the scrolling screen content in an
 * ActionSheetView driven by actionSheetViewState. The content shows fixed title and question texts
 * and one item per entry in viewState.types. Tapping an item sends TypeSelected with that entry's
 * type, while the header's left button and the system back press both send Dismiss, and hiding the
 * action sheet sends the loading state to handleAction.
 */
package com.jaldavex.documents.ui.identity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.jaldavex.compose.actionsheet.ActionSheetView
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.toolbar.TitleHeaderComponent
import localization.stringResourceWithPreview
import theme.Radius
import theme.BaseSpacing as Spacing
import theme.body14Medium
import theme.screenBackground
import theme.subtitle18Regular
import theme.surfaceBackground
import theme.textPrimary
import theme.textSecondary
import translations.R

@Composable
fun DocumentsIdentityComponent(viewModel: DocumentsIdentityViewModel) {
    // This is a delegated read, so each new state from the view model recomposes the tree below
    // with fresh data.
    val viewState by viewModel.viewStatesAsState()
    DocumentsIdentityView(
        viewState = viewState,
        onAction = viewModel::onAction,
        onActionSheetAction = viewModel::handleAction
    )
}

@Composable
private fun DocumentsIdentityScreenContent(
    viewState: DocumentsIdentityViewState,
    onAction: (DocumentsIdentityAction) -> Unit,
    onActionSheetAction: (DocumentsUiState) -> Unit,
) {
    // Routes the system back press through the same Dismiss action as the header button, so the
    // view model handles both paths identically.
    BackHandler {
        onAction(DocumentsIdentityAction.Dismiss)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("DocumentsIdentityContainerView"),
    ) {
        TitleHeaderComponent(onLeftButtonClick = { onAction(DocumentsIdentityAction.Dismiss) })
        // The inner column scrolls vertically under the fixed header. Padding comes after the
        // background, so the background fills the padded area, and no bottom padding is set.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colors.screenBackground)
                .padding(start = Spacing.Small.value, top = Spacing.Medium.value, end = Spacing.Small.value),
        ) {
            Text(
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.value),
                text = stringResourceWithPreview(R.string.identity_confirmation_title, "Confirmation d'identité"),
                color = MaterialTheme.colors.textPrimary,
                style = subtitle18Regular,
            )
            Text(
                text = stringResourceWithPreview(R.string.identity_confirmation_message, "Nous devons valider ton identité avant de pouvoir parier"),
                color = MaterialTheme.colors.textSecondary,
                style = body14Medium(),
            )
            // Forms a card: clipping before the background gives the surface colour rounded
            // corners, and the final padding insets the question and items inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Small.value)
                    .clip(RoundedCornerShape(Radius.Large.value))
                    .background(MaterialTheme.colors.surfaceBackground)
                    .padding(Spacing.Small.value),
            ) {
                Text(
                    text = stringResourceWithPreview(R.string.identity_document_question, "Quel document veux-tu nous envoyer pour confirmer ton identité ?"),
                    color = MaterialTheme.colors.textPrimary,
                    style = body14Medium(),
                )
                // Items appear in viewState.types order. Each test tag ends with the name of
                // type.type.id, so items stay distinguishable in UI tests as long as those ids
                // differ.
                viewState.types.forEach { type ->
                    DocumentsIdentityItemView(
                        type,
                        { onAction(DocumentsIdentityAction.TypeSelected(type.type)) },
                        Modifier.withTestTag("DocumentsIdentityTypeItemView_${type.type.id.name}"),
                    )
                }
            }
        }
    }
}

@Composable
private fun DocumentsIdentityView(
    viewState: DocumentsIdentityViewState,
    onAction: (DocumentsIdentityAction) -> Unit,
    onActionSheetAction: (DocumentsUiState) -> Unit,
) {
    // When the sheet is hidden, it sends DocumentsUiStateLoading.instance to handleAction, the
    // same callback that receives the sheet's own actions.
    ActionSheetView(
        viewState = viewState.actionSheetViewState,
        onAction = onActionSheetAction,
        onHide = {
            onActionSheetAction(DocumentsUiState.DocumentsUiStateLoading.instance)
        },
        screenContent = {
            DocumentsIdentityScreenContent(
                viewState = viewState,
                onAction = onAction,
                onActionSheetAction = onActionSheetAction
            )
        }
    )
}
