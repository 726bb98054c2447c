/*
 * Wraps a screen in a bottom sheet whose visibility, icon, title, centred body text and single
 * primary button all come from one view state, so callers change the sheet only by passing a new
 * state. The same click callback handles both the primary button and the sheet's hidden event, so
 * closing the sheet either way triggers the same handling.
 */
package com.jaldavex.login.forgotpassword

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme.ExtendedSpacing
import theme.body16Medium
import theme.textPrimary
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet

@Composable
fun ForgotPasswordBottomSheet(
    viewState: ForgotPasswordBottomSheetViewState,
    onPrimaryButtonClick: () -> Unit,
    screenContent: @Composable () -> Unit,
) {
    // The sheet shows only while viewState.isDisplayed is true. The body text is drawn as custom
    // content and padded below the title.
    BottomSheet(
        show = viewState.isDisplayed,
        bottomSheetType = BottomSheetState2.CustomState(
            iconStatus = viewState.iconStatus,
            title = viewState.title,
            content = {
                Text(
                    text = viewState.contentText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = ExtendedSpacing.Large.size,
                        ),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = body16Medium(),
                )
            },
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onPrimaryButtonClick,
        ),
        onHidden = onPrimaryButtonClick,
        screenContent = screenContent,
    )
}
