/*
 * Renders a custom bottom sheet around the given screen content, driven wholly by a
 * SelfExclusionPlBottomSheetViewState. Its displayed flag sets visibility, and its icon, title,
 * subtitle and primary button fill the sheet. The composable keeps no state of its own. Primary
 * button clicks and the sheet's hidden event go back to the caller through the two callbacks.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import theme.textPrimary
import theme.ExtendedSpacing
import theme.body16Medium

/**
 * screenContent is not drawn here but handed to BottomSheet unchanged.
 */
@Composable
fun SelfExclusionPlBottomSheet(
    viewState: SelfExclusionPlBottomSheetViewState,
    onBottomSheetHidden: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    screenContent: @Composable () -> Unit
) {
    // Only the subtitle is built here as custom content: full width, centred and padded from the
    // top by the large spacing. The icon, title and button go to CustomState as they are.
    BottomSheet(
        show = viewState.displayed,
        bottomSheetType = BottomSheetState2.CustomState(
            iconStatus = viewState.iconStatus,
            title = viewState.title,
            content = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Large.size),
                    text = viewState.subtitle,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors.textPrimary,
                    style = body16Medium()
                )
            },
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onPrimaryButtonClick,
        ),
        onHidden = onBottomSheetHidden,
        screenContent = screenContent
    )
}
