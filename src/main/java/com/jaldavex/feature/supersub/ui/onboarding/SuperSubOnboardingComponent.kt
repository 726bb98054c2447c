/*
 * Shows the super sub onboarding as a bottom sheet driven by view state. The public overload reads
 * the view model's view state as Compose state and passes it, with the view model's onAction, to a
 * private stateless overload. The sheet is shown only while displayBottomSheet is true. Both the
 * close button and the sheet's onHidden callback send the same OnDismiss event, so the view model
 * handles every way of closing in one place. The content is an illustration, a fixed title, a
 * formatted description taken from the view state, and a close button.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonWithText
import app.compose.text.formattedStringResourceWithPreview
import text.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.body16Medium
import theme.bodyTextColor
import theme.title22Default
import theme.titleTextColor

@Composable
internal fun SuperSubOnboardingComponent(
    viewmodel: SuperSubOnboardingViewModel,
) {
    // Delegating with by means each read of viewState returns the current value, so the call below
    // receives the latest state on every recomposition.
    val viewState by viewmodel.viewStatesAsState()
    SuperSubOnboardingComponent(
        viewState = viewState,
        onAction = viewmodel::onAction,
    )
}

@Composable
private fun SuperSubOnboardingComponent(
    viewState: SuperSubOnboardingViewState,
    onAction: (SuperSubOnboardingEvent) -> Unit,
) {
    // The show flag comes straight from viewState.displayBottomSheet, so only the view model's
    // state decides when the sheet opens or closes.
    BottomSheet(
        show = viewState.displayBottomSheet,
        bottomSheetType = BottomSheetState2.EmptyState {
            // remember keyed on onAction reuses the same lambda across recompositions, so the
            // button does not get a new callback each time; it is rebuilt only when onAction
            // changes.
            val onCloseClick = remember(onAction) { { onAction(SuperSubOnboardingEvent.OnDismiss.INSTANCE) } }
            SuperSubOnboardingContent(
                viewState = viewState,
                onCloseClick = onCloseClick,
            )
        },
        onHidden = remember(onAction) { { onAction(SuperSubOnboardingEvent.OnDismiss.INSTANCE) } },
    )
}

@Composable
private fun SuperSubOnboardingContent(
    viewState: SuperSubOnboardingViewState,
    onCloseClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = R.drawable.super_sub_onboarding_illustration),
            contentDescription = null,
        )
        // A small gap separates the image from the title, and larger gaps come before the
        // description and the button.
        Spacer(Modifier.height(ExtendedSpacing.Small.dp))
        Text(
            text = stringResourceWithPreview(
                id = R.string.super_sub_onboarding_bet_info,
                preview = "Ton pari reste en jeu même si ton joueur est remplacé",
            ),
            color = MaterialTheme.colors.titleTextColor,
            style = title22Default(),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(ExtendedSpacing.Large.dp))
        // Unlike the fixed title, the description's resource id and arguments come from the view
        // state; formatArgs is turned into an array for the formatter, and the preview text is
        // used only in previews.
        Text(
            text = formattedStringResourceWithPreview(
                id = viewState.superSubDescription.id,
                formatArgs = viewState.superSubDescription.formatArgs.toTypedArray(),
                preview = "Ton joueur sort avant la 90ème ? Ton pari reste en jeu sur son remplacant",
            ),
            color = MaterialTheme.colors.bodyTextColor,
            style = body16Medium(),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(ExtendedSpacing.Large.dp))
        // The full-width large button calls onCloseClick, so a tap sends OnDismiss to the view
        // model.
        ButtonWithText(
            onClick = onCloseClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceWithPreview(R.string.super_sub_onboarding_close, "Fermer"),
            specs = ButtonSpecs(
                size = ButtonSize.LARGE,
            ),
        )
    }
}
