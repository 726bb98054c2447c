/*
 * Shows a non-dismissible modal asking the user to accept or refuse an adjustment to a bet after a
 * sporting event's result changed. BettingIncidentComponent collects the view model's state and
 * passes it down with the view model's dispatch as the single action callback.
 * BettingIncidentModal maps the state to the modal's title and buttons.
 * BettingIncidentModalContent renders the scrollable body. Each user gesture becomes a
 * BettingIncidentAction sent back to the view model, so the view model owns every decision and the
 * composables only render state.
 */
package com.jaldavex.feature.evretix.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import app.compose.text.stringResourceWithPreview
import com.jaldavex.evtavio.ui.view.MyBetsSingleView
import com.jaldavex.evtavio.ui.view.MyBetsMultipleView
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates.BasicContentViewState
import io.MyBetsItemViewState
import theme.Radius
import theme.BaseSpacing as Spacing
import theme.bodyRegular
import theme.outline
import theme.textPrimary

@Composable
fun BettingIncidentComponent(viewModel: BettingIncidentViewModel) {
    // Delegated with by, so each new view state emitted by the view model recomposes the modal
    // with fresh values.
    val state by viewModel.viewStatesAsState()
    BettingIncidentModal(state = state, onAction = viewModel::dispatch)
}

@Composable
private fun BettingIncidentModal(state: BettingIncidentViewState, onAction: (BettingIncidentAction) -> Unit) {
    // When isDisplayed is false, nothing at all is composed, so the view model hides the modal by
    // updating this flag rather than by any callback.
    if (state.isDisplayed) {
        // The positive action is the primary up button and the refusal is a ghost-styled down
        // button, and the loading and enabled flags of each come from separate ButtonViewState
        // fields so they can be locked independently while a request runs.
        BasicModal(
            modalViewState = BasicContentViewState(
                title = state.title,
                upButton = ButtonUiModel.ModalButtonData(
                    text = stringResourceWithPreview(R.string.evretix_accept_adjustment, "J'accepte cet ajustement"),
                    isEnabled = state.positiveButtonState.enabled,
                    isLoading = state.positiveButtonState.loading,
                ),
                downButtonStyle = ButtonStyle.Ghost(
                    text = stringResourceWithPreview(R.string.evretix_refuse_adjustment, "Je refuse cet ajustement"),
                    enabled = state.negativeButtonState.enabled,
                    loading = state.negativeButtonState.loading,
                ),
                dismissible = false,
            ),
            content = { modifier ->
                BettingIncidentModalContent(state = state, onAction = onAction, modifier = modifier)
            },
            onUpButtonClick = { onAction(BettingIncidentAction.AcceptAdjustment) },
            onDownButtonClick = { onAction(BettingIncidentAction.RefuseAdjustment) },
            // Dismissing the modal counts as refusing the adjustment
            onDismissRequest = { onAction(BettingIncidentAction.RefuseAdjustment) },
        )
    }
}

@Composable
private fun BettingIncidentModalContent(
    state: BettingIncidentViewState,
    onAction: (BettingIncidentAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier supplied by BasicModal is extended with vertical scrolling, so a long multiple
    // bet stays reachable inside the modal's bounds.
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        Text(
            text = stringResourceWithPreview(
                R.string.evretix_description,
                "Suite \u00e0 un changement dans le r\u00e9sultat de l\u2019\u00e9v\u00e9nement sportif, nous devons proc\u00e9der \u00e0 l\u2019ajustement du r\u00e9sultat de ton pari.",
            ),
            style = bodyRegular,
            color = MaterialTheme.colors.textPrimary,
        )
        // The bordered box is drawn in every case, even when the bet type matches neither branch
        // below and the box stays empty.
        Box(
            modifier = Modifier.border(1.dp, MaterialTheme.colors.outline, RoundedCornerShape(Radius.Large.value)),
        ) {
            // Only Multiple and Single bets are rendered. Any other MyBetsItemViewState shows
            // nothing. Long-pressing a reference in either view sends SelectionClick with the
            // value that view passes. Only the multiple view exposes an expand click.
            when (state.bet) {
                is MyBetsItemViewState.Multiple -> MyBetsMultipleView(
                    state.bet,
                    onExpandClick = { onAction(BettingIncidentAction.MultipleBetClick) },
                    onReferenceLongClick = { onAction(BettingIncidentAction.SelectionClick(it)) },
                )
                is MyBetsItemViewState.Single -> MyBetsSingleView(
                    state.bet,
                    onReferenceLongClick = { onAction(BettingIncidentAction.SelectionClick(it)) },
                )
                else -> Unit
            }
        }
        // Shows the pre-formatted counter text built by the state mapper, for example the position
        // of this incident among all pending ones.
        Text(
            text = state.counter,
            style = bodyRegular,
            color = MaterialTheme.colors.textPrimary,
        )
    }
}
