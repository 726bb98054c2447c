/*
 * Draws the no-tax tooltip as a modal. The internal composable collects the view model's state
 * flow and passes the state and onAction down to a stateless private version. That version builds
 * the modal with one button and a column holding an icon, a header and the conditions text.
 * Closing the modal by either route sends the same dismiss event back to the view model, which
 * responds with a Dismiss effect.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.CustomModal
import com.jaldavex.tactics.modals.ModalViewStates
import resources.R
import text.asString
import text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.primaryTextColor
import theme.secondaryTextColor

@Composable
internal fun NoTaxBannerTooltipModal(viewModel: NoTaxBannerTooltipDialogViewModel) {
    // collectAsState recomposes the modal whenever the view model publishes a new state, so a
    // change in tax type redraws the conditions text.
    val viewState by viewModel.viewStateFlow.collectAsState()

    NoTaxBannerTooltipModal(
        state = viewState,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun NoTaxBannerTooltipModal(
    state: NoTaxBannerTooltipDialogViewState,
    onAction: (NoTaxTooltipDialogEvent) -> Unit,
) {
    // The up button and any outside dismiss request both send NoTaxTooltipDismissed, so the view
    // model sees a single close path.
    CustomModal(
        modalViewState = ModalViewStates.CustomModalViewState(
            upButton = ButtonUiModel.SecondaryButtonUiModel(
                text = stringResourceWithPreview(R.string.ok, "Zamknij"),
            ),
        ),
        content = {
            NoTaxBannerTooltipModalContent(state)
        },
        onDismissRequest = { onAction(NoTaxTooltipDialogEvent.NoTaxTooltipDismissed.instance) },
        onUpButtonClick = { onAction(NoTaxTooltipDialogEvent.NoTaxTooltipDismissed.instance) },
    )
}

@Composable
private fun NoTaxBannerTooltipModalContent(
    state: NoTaxBannerTooltipDialogViewState,
) {
    // Centers the icon, header and conditions horizontally, with extra-large spacing between them.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xlarge.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_no_taxe),
            contentDescription = stringResourceWithPreview(R.string.no_tax_icon_desc),
        )

        // The header comes from a fixed resource and does not depend on view state.
        Text(
            text = stringResourceWithPreview(R.string.no_tax_header, "Wygrywaj więcej!"),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.subtitle18Regular(),
        )

        // This is the only text that reads view state. For the NONE tax type it renders the
        // default Raw resource, and for the other two types it renders their string resource.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.conditionsText.asString(),
            color = MaterialTheme.colors.secondaryTextColor,
            textAlign = TextAlign.Center,
            style = Typography.body14Medium(),
        )
    }
}
