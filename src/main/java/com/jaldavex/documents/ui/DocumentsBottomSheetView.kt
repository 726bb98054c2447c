/*
 * Maps a DocumentsBottomSheetViewState onto the shared BottomSheet as a CustomState. The title and
 * icon status pass straight through, the optional subtitle becomes the sheet's custom content, and
 * both buttons are rebuilt from their text and specs. Each button press and the hidden callback
 * forward the matching optional DocumentsUiEvent from the state to onAction, and do nothing when
 * that event is null.
 */
package com.jaldavex.documents.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.subtitleColor
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.buttons.ButtonViewState

@Composable
fun DocumentsBottomSheetView(
    viewState: DocumentsBottomSheetViewState,
    onAction: (DocumentsUiEvent) -> Unit,
    screenContent: @Composable () -> Unit
) {
    val visible = viewState.isDisplayed
    val status = viewState.iconStatus
    val title = viewState.title
    // The subtitle is drawn only when subtitleDisplayed is true, so a non-empty subtitle stays
    // hidden while the flag is false and the content emits nothing.
    val content = @Composable {
        if (viewState.subtitleDisplayed) {
            Text(
                text = viewState.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = ExtendedSpacing.Large.dp
                    ),
                color = MaterialTheme.colors.subtitleColor,
                textAlign = TextAlign.Center,
                style = Typography.body16Medium()
            )
        }
    }
    // Only text and specs are carried over into a fresh ButtonViewState for the sheet.
    val buttonPrimary = viewState.positiveButtonViewState.let {
        ButtonViewState(
            text = it.text,
            specs = it.specs
        )
    }
    val buttonPrimaryOnClick: () -> Unit = {
        viewState.onPositiveButtonAction?.let { onAction(it) }
    }
    // A null negativeButtonViewState leaves buttonSecondary null. Its click handler is still
    // built, and it forwards nothing when onNegativeButtonAction is null.
    val buttonSecondary = viewState.negativeButtonViewState?.let {
        ButtonViewState(
            text = it.text,
            specs = it.specs
        )
    }
    val buttonSecondaryOnClick: () -> Unit = {
        viewState.onNegativeButtonAction?.let { onAction(it) }
    }
    val onHidden: () -> Unit = {
        viewState.onBottomSheetHiddenAction?.let { onAction(it) }
    }

    com.jaldavex.tactics.bottomsheet.BottomSheet(
        show = visible,
        bottomSheetType = BottomSheetState2.CustomState(
            iconStatus = status,
            title = title,
            buttonPrimary = buttonPrimary,
            buttonSecondary = buttonSecondary,
            buttonPrimaryOnClick = buttonPrimaryOnClick,
            buttonSecondaryOnClick = buttonSecondaryOnClick,
            content = content
        ),
        onHidden = onHidden,
        screenContent = screenContent,
    )
}
