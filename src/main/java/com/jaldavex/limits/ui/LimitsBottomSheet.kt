/*
 * Shows screen content together with a bottom sheet. The sheet's visibility, icon, title, optional
 * subtitle and primary button all come from one LimitsBottomSheetViewState, and the primary click
 * and hidden events go back to the caller.
 */
package com.jaldavex.limits.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import theme.ExtendedSpacing
import designsystem.body16Medium
import designsystem.textSecondary

@Composable
internal fun LimitsBottomSheet(
    viewState: LimitsBottomSheetViewState,
    onBottomSheetHidden: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    screenContent: @Composable () -> Unit
) {
    // Visibility comes only from viewState.displayed, while onHidden and screenContent pass
    // through to BottomSheet unchanged.
    BottomSheet(
        viewState.displayed,
        BottomSheetState2.CustomState(
            iconStatus = viewState.iconStatus,
            title = viewState.title,
            content = {
                if (viewState.subtitleDisplayed) {
                    // The subtitle is drawn only when subtitleDisplayed is true, so a non-empty
                    // subtitle stays hidden while the flag is false. It is centered, full width
                    // and has large top spacing.
                    Text(
                        text = viewState.subtitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Large.value),
                        textAlign = TextAlign.Center,
                        style = body16Medium(),
                        color = MaterialTheme.colors.textSecondary
                    )
                }
            },
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onPrimaryButtonClick
        ),
        onHidden = onBottomSheetHidden,
        screenContent = screenContent
    )
}
