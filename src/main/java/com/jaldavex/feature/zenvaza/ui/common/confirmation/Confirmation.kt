/*
 * Lays the confirmation out as one centered column with 8.dp gaps: the two title lines first, then
 * one of two bodies chosen by viewState.specs.type. Only the chosen branch's fields are read,
 * selectionCard for a period selection and confirmationPlacedBetViewState otherwise.
 */
package com.jaldavex.feature.zenvaza.ui.common.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.stringResource
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmount
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCard
import theme.zenvazaContent
import theme.zenvazaTextStyle

/**
 * Confirmation shown once a zenvaza choice is sent: the two title lines, then the chosen selection
 * card for a period selection, or the placed bet text, potential winnings and tax line for a bet.
 */
@Composable
fun Confirmation(viewState: ConfirmationViewState, modifier: Modifier = Modifier) {
    // Both title lines share this style: 28sp text on a 32sp line height, bold italic.
    val titleStyle = zenvazaTextStyle.copy(fontSize = 28.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Both lines are always drawn, in order. Each is resolved with the Compose stringResource,
        // written out in full because the imported stringResource is the app's own function, and
        // then uppercased.
        listOf(viewState.confirmationTitleFirstLine, viewState.confirmationTitleSecondLine).forEach {
            Text(
                text = androidx.compose.ui.res.stringResource(it).uppercase(),
                color = MaterialTheme.colors.zenvazaContent,
                textAlign = TextAlign.Center,
                style = titleStyle,
            )
        }
        // Only PERIOD_SELECTION shows the selection card; every other type falls through to the
        // placed-bet branch.
        if (viewState.specs.type == ConfirmationType.PERIOD_SELECTION) {
            SelectionCard(modifier = Modifier.padding(top = 16.dp), viewState = viewState.selectionCard)
        } else {
            // Read only in this branch, so it is not read for a period selection.
            val placedBet = viewState.confirmationPlacedBetViewState
            Text(
                text = placedBet.placedBetText,
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colors.zenvazaContent,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle,
            )
            // The potential winnings amount, drawn between the placed bet text and the tax note.
            ZenvazaChallengeAmount(viewState = placedBet.potentialWinningViewState)
            // The tax note is drawn only when visible, and its data goes through the app's
            // stringResource.
            if (placedBet.potentialWinningTaxText.visible) {
                Text(
                    text = stringResource(placedBet.potentialWinningTaxText.data),
                    color = MaterialTheme.colors.zenvazaContent,
                    textAlign = TextAlign.Center,
                    style = zenvazaTextStyle.copy(fontSize = 12.sp),
                )
            }
        }
    }
}
