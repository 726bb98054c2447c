/*
 * Renders the body of a cashout dialog by choosing one of three layouts from the runtime type of a
 * CashoutDialogState. The default layout shows an optional informative warning banner, the cashout
 * message and an optional confirmation row with a switch. The re-offer layout shows a message,
 * then the previous amount struck through beside the new one. The error layout shows only its
 * message. Every value on screen is read from the state, and the switch toggle is the only event
 * sent back out, through onCheckedChange. Each layout's root carries its own test tag, so UI tests
 * can tell the variants apart.
 */
package com.jaldavex.feature.cashout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import resources.stringResourceWithPreview
import app.compose.text.toAnnotatedString
import theme.ExtendedSpacing
import theme.body14Medium
import theme.subtitle18Regular
import theme.textHighlight
import theme.textPrimary
import theme.textSecondary
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState

/**
 * Dispatches on the type of state. Only the default branch receives onCheckedChange, because it is
 * the only layout with an interactive control.
 */
@Composable
fun cashoutDialogContent(
    state: CashoutDialogState,
    onCheckedChange: (Boolean) -> Unit,
) {
    when (state) {
        is CashoutDialogState.Default -> defaultCashoutContent(state, onCheckedChange)
        is CashoutDialogState.ReOffer -> reOfferCashoutContent(state)
        is CashoutDialogState.Error -> errorCashoutContent(state)
    }
}

@Composable
private fun defaultCashoutContent(
    state: CashoutDialogState.Default,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("CashoutModal"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner is composed only when the warning is visible. The semantics block sets the
        // node's accessibility text to the same string as the banner, so screen readers and tests
        // read the warning text from the tagged banner itself.
        if (state.warningViewState.visible) {
            Banner(
                state.warningViewState.text.toString(),
                BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.INFORMATIVE
                ),
                modifier = Modifier
                    .padding(bottom = ExtendedSpacing.Small.dp)
                    .withTestTag("CashoutModalWarningText")
                    .semantics(false) { text = state.warningViewState.text.toString().toAnnotatedString() },
            )
        }
        // The cashout message is always shown in this layout, whether or not the banner or the
        // confirmation row appears.
        Text(
            state.cashoutMessage,
            modifier = Modifier
                .withTestTag("CashoutModalText"),
            color = MaterialTheme.colors.textPrimary,
            style = body14Medium()
        )
        // The separator and the switch row are added or dropped together, depending on whether the
        // confirmation is visible.
        if (state.confirmationViewState.visible) {
            Separator(
                modifier = Modifier.padding(vertical = ExtendedSpacing.Small.dp),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp)
            ) {
                // The new checked value from the switch is passed to the caller's onCheckedChange
                // unchanged.
                Switch(
                    viewState = SwitchViewState(checked = false),
                    modifier = Modifier.size(20.dp),
                    onCheckedChange = { onCheckedChange(it) }
                )
                // weight(1f) gives the label whatever width is left after the switch and the
                // spacing. A long confirmation text then wraps instead of pushing the switch out
                // of the row.
                Text(
                    state.confirmationViewState.text.toString(),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.textPrimary,
                    style = body14Medium()
                )
            }
        }
    }
}

/**
 * The error layout is a single full-width text, tagged so tests can detect the error variant.
 */
@Composable
private fun errorCashoutContent(
    state: CashoutDialogState.Error
) {
    Text(
        state.message,
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("CashoutErrorModal"),
        color = MaterialTheme.colors.textPrimary,
        style = body14Medium()
    )
}

@Composable
private fun reOfferCashoutContent(
    state: CashoutDialogState.ReOffer
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("CashoutReofferModal"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Text(
            state.message,
            color = MaterialTheme.colors.textPrimary,
            style = body14Medium()
        )
        Separator(
            modifier = Modifier.padding(vertical = ExtendedSpacing.Small.dp),
        )

        // The amount label overrides the column's Start alignment so that it sits centred above
        // the amounts row.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResourceWithPreview(R.string.cashout_amount, "Montant du Cash Out"),
            color = MaterialTheme.colors.textPrimary,
            style = body14Medium()
        )

        // spacedBy with CenterHorizontally keeps the two amounts together in the middle, Small
        // spacing apart, rather than spreading them across the full width.
        Row(
            modifier = Modifier
                .padding(top = ExtendedSpacing.Small.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp, Alignment.CenterHorizontally)
        ) {
            // The previous amount is struck through in the secondary colour, so it reads as
            // replaced by the highlighted new amount next to it.
            Text(
                state.oldCashoutValue,
                color = MaterialTheme.colors.textSecondary,
                style = subtitle18Regular,
                textDecoration = TextDecoration.LineThrough,
            )
            Text(
                state.newCashoutValue,
                color = MaterialTheme.colors.textHighlight,
                style = subtitle18Regular,
            )
        }

        // This closing separator has top padding only, so nothing is added below the last element
        // of the dialog body.
        Separator(
            modifier = Modifier.padding(top = ExtendedSpacing.Small.dp),
        )
    }
}
