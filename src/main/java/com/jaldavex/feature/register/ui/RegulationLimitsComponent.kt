/*
 * Draws the regulation limits screen from a view model's state and sends user clicks back to it as
 * actions. The public composable collects the states and passes them, with onAction, to a private
 * view that only reads state and raises actions. The layout puts a header with a close button
 * above a scrollable card that holds the limits form and a validate button. When the state asks
 * for it, a modal is drawn on top, and its buttons send whichever actions that state names.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsComponent
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.cardBackground
import theme.screenBackground

@Composable
fun RegulationLimitsComponent(
    viewModel: RegulationLimitsViewModel
) {
    // Read through a State delegate, so each new view state triggers recomposition.
    val viewState by viewModel.viewStatesAsState()
    RegulationLimitsView(
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

@Composable
private fun RegulationLimitsView(
    viewState: RegulationLimitsViewState,
    onAction: (RegulationLimitsViewModel.Action) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("ContainerView")
    ) {
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(RegulationLimitsViewModel.Action.OnCloseClick) },
        )
        // The header sits outside this column, so only the card below it scrolls while the header
        // stays in place.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
        ) {
            // Padding before background sets the rounded card in from the screen edges; padding
            // after it spaces the content inside the card.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ExtendedSpacing.Small.dp, top = ExtendedSpacing.Medium.dp, end = ExtendedSpacing.Small.dp)
                    .background(
                        MaterialTheme.colors.cardBackground,
                        RoundedCornerShape(
                            Spacing.Large.dp
                        )
                    )
                    .padding(ExtendedSpacing.Small.dp)
            ) {

                // The limits form gets no arguments here, so its own state is not part of this
                // view state.
                PlBasicLimitsComponent()

                // The button's appearance comes from validateButtonViewState; a click only sends
                // OnValidateClick to the view model.
                ButtonFromViewState(
                    onClick = { onAction(RegulationLimitsViewModel.Action.OnValidateClick) },
                    viewState = viewState.validateButtonViewState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = ExtendedSpacing.Medium.dp)
                        .withTestTag("SaveButton")
                )
            }
        }

        // Drawn last, and only while displayModal is true; by default both dismissal and Ok send
        // OnDismissModal.
        if (viewState.modalViewState.displayModal) {
            BasicModal(
                titleText = viewState.modalViewState.title,
                contentText = viewState.modalViewState.modalContentText,
                onDismissRequest = { onAction(viewState.modalViewState.dismissAction) },
                upButtonViewState = UpButtonViewState(
                    type = ButtonType.PRIMARY,
                    buttonViewState = ButtonViewState(
                        text = stringResourceWithPreview(R.string.ok, "Ok"),
                        onClick = { onAction(viewState.modalViewState.positiveButtonAction) }
                    )
                )
            )
        }
    }
}
