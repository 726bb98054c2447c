/*
 * Renders the fingerprint onboarding bottom sheet with Compose. FingerprintOnboardingComponent
 * observes the view model's view states and hands the current FingerprintOnboardingViewState to
 * the private FingerprintOnboardingView, along with a callback that routes each FingerprintAction
 * to viewModel.onAction. The sheet is shown while showBottomSheet is true and holds an icon, a
 * fixed title and explanation, the state's explanationText and two buttons. The enable button
 * sends ConfirmAction, while the later button and hiding the sheet both send DismissAction, so the
 * view model cannot tell those two apart.
 */
package com.jaldavex.fingerprint.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.fingerprint.FingerprintDrawableIds
import com.jaldavex.fingerprint.R
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.backgroundColor
import theme.textPrimary
import theme.textSecondary

@Composable
fun FingerprintOnboardingComponent(viewModel: FingerprintOnboardingViewModel) {
    // Delegating with by reads the State's value, so each new view state emitted by the view model
    // recomposes this function and the view below it.
    val state: FingerprintOnboardingViewState by viewModel.viewStatesAsState()
    
    // The lambda only forwards events, so the view holds no reference to the view model.
    FingerprintOnboardingView(
        viewState = state,
        onAction = { event ->
            viewModel.onAction(event)
        },
    )
}

/**
 * Depends only on its two parameters: it reads showBottomSheet and explanationText from viewState
 * and reports every user input through onAction without changing any state itself.
 */
@Composable
private fun FingerprintOnboardingView(
    viewState: FingerprintOnboardingViewState,
    onAction: (FingerprintOnboardingViewModel.FingerprintAction) -> Unit,
) {
    // Visibility is passed in from viewState.showBottomSheet, and this view never changes that
    // flag, so after a button tap any change to it has to come from the view model.
    BottomSheet(
        show = viewState.showBottomSheet,
        bottomSheetType = BottomSheetState2.EmptyState {
            // Large spacing separates the six children (icon, title, fixed explanation, dynamic
            // explanation and the two buttons) on a full-width, padded background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.backgroundColor)
                    .padding(ExtendedSpacing.Medium.size),
                verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Large.size),
            ) {
                // Fingerprint icon
                Image(
                    modifier = Modifier
                        .size(80.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    painter = painterResource(id = FingerprintDrawableIds.resourceId),
                    contentDescription = null,
                )

                // Title
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceWithPreview(
                        id = R.string.fingerprint_title,
                        preview = "Authentification biométrique"
                    ),
                    color = MaterialTheme.colors.textPrimary,
                    style = Typography.subtitle20Regular(),
                    textAlign = TextAlign.Center,
                )

                // Explanation
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceWithPreview(
                        id = R.string.fingerprint_explanation,
                        preview = "Activez l\\'authentification biométrique pour vous connecter simplement"
                    ),
                    color = MaterialTheme.colors.textSecondary,
                    style = Typography.body16Medium(),
                    textAlign = TextAlign.Center,
                )

                // Dynamic explanation
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewState.explanationText,
                    color = MaterialTheme.colors.textSecondary,
                    style = Typography.body16Medium(),
                    textAlign = TextAlign.Center,
                )

                // Action buttons
                ButtonWithText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceWithPreview(
                        id = R.string.fingerprint_enable_button,
                        preview = "Activer Face ID"
                    ),
                    specs = ButtonSpecs(type = ButtonType.PRIMARY, size = ButtonSize.LARGE),
                    onClick = { onAction(FingerprintOnboardingViewModel.FingerprintAction.ConfirmAction) }
                )

                // Declining sends the same DismissAction as onHidden below, so both ways of
                // leaving the sheet without enabling follow one path in the view model.
                ButtonWithText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceWithPreview(
                        id = R.string.fingerprint_later_button,
                        preview = "Plus tard"
                    ),
                    specs = ButtonSpecs(type = ButtonType.GHOST, size = ButtonSize.LARGE),
                    onClick = { onAction(FingerprintOnboardingViewModel.FingerprintAction.DismissAction) }
                )
            }
        },
        onHidden = { onAction(FingerprintOnboardingViewModel.FingerprintAction.DismissAction) }
    )
}
