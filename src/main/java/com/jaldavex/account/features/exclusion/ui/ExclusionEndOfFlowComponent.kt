/*
 * Renders the confirmation of a temporary self-exclusion as a bottom sheet.
 * ExclusionEndOfFlowComponent collects the view model's state and passes it, with the view model's
 * handleAction, to a stateless view. That view maps the state's visibility flag, title and message
 * onto a custom sheet with a positive outcome icon. It turns each user gesture into an
 * ExclusionEndOfFlowAction, which goes back through the callback. The sheet's contents, visibility
 * and reactions are therefore decided only by the view model's state and its action handler.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.text.stringResourceWithPreview
import app.compose.text.stringResourceStateWithPreview
import theme.ExtendedSpacing
import app.ui.colors.body16Medium
import app.ui.colors.color65
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import strings.StringIds

@Composable
fun ExclusionEndOfFlowComponent(
    viewModel: ExclusionEndOfFlowViewModel,
) {
    // Delegating with by means reading viewState here subscribes this composable, so it recomposes
    // with each new state the view model emits.
    val viewState by viewModel.viewStatesAsState()
    // The method reference routes every action into the view model, so the view below keeps no
    // state of its own.
    ExclusionEndOfFlowBottomSheetView(viewState, viewModel::handleAction)
}

/**
 * Everything shown comes from viewState or string resources, and every interaction leaves only
 * through onAction.
 */
@Composable
fun ExclusionEndOfFlowBottomSheetView(
    viewState: ExclusionEndOfFlowViewState,
    onAction: (ExclusionEndOfFlowAction) -> Unit,
) {
    // Three gestures map to three distinct actions: the primary button sends Continue, the ghost
    // secondary button sends Close, and hiding the sheet sends Dismiss. The title and message come
    // from ids held in viewState, while both button labels use fixed StringIds entries.
    BottomSheet(
        show = viewState.isBottomSheetDisplayed,
        bottomSheetType = BottomSheetState2.CustomState(
            iconStatus = BottomSheetOutcome.POSITIVE,
            title = stringResourceStateWithPreview(viewState.bottomSheetTitle, "Auto-exclusion temporaire confirm\u00e9e"),
            content = {
                Text(
                    text = stringResourceStateWithPreview(
                        viewState.bottomSheetMessage,
                        "Tu as choisi de suspendre ton compte jusqu'au 01/01/1990. Pour toute aide li\u00e9e aux probl\u00e8mes de jeu, consulte la page 'Jeu responsable'.",
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Large.dp)
                        .withTestTag("TemporaryExclusionConfirmationBottomSheetMessage"),
                    color = MaterialTheme.colors.color65,
                    textAlign = TextAlign.Center,
                    style = body16Medium(),
                )
            },
            buttonPrimary = ButtonViewState(
                text = stringResourceWithPreview(StringIds.discoverResponsibleGaming, "D\u00e9couvrir le jeu responsable"),
                specs = ButtonSpecs(),
            ),
            buttonPrimaryOnClick = {
                onAction(ExclusionEndOfFlowAction.Continue)
            },
            buttonSecondary = ButtonViewState(
                text = stringResourceWithPreview(StringIds.close, "Fermer"),
                specs = ButtonSpecs(type = ButtonType.GHOST),
            ),
            buttonSecondaryOnClick = {
                onAction(ExclusionEndOfFlowAction.Close)
            },
        ),
        onHidden = {
            onAction(ExclusionEndOfFlowAction.Dismiss)
        },
    )
}
