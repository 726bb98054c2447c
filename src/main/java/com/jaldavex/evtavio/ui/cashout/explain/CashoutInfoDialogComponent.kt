/*
 * Renders a modal that explains cash out, built entirely from a CashoutInfoDialogViewState. The
 * public composable wraps a private content composable in BrandModal and passes it the title, the
 * title icon and the button label from the view state. Both the button click and the dismiss
 * request go to the same onDismiss callback. The content stacks two titled explanation sections
 * around a sample bet preview made of market, scoreboard and a report row with stake, winnings and
 * a cash out button. All displayed text comes from the view state except the literal "Cash Out"
 * marker used for highlighting.
 */
package com.jaldavex.evtavio.ui.cashout.explain

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardComponent
import com.jaldavex.evtavio.ui.view.MyBetsMarketView
import com.jaldavex.evtavio.ui.view.MyBetsReportView
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.tactics.separators.Separator
import io.BetReportViewState
import telmevel.ui.BetCancellationState
import resources.R
import theme.Spacing
import theme.body14Medium
import theme.body16Regular
import theme.bodyTextColor
import theme.titleTextColor

//region Modal

@Composable
private fun CashoutInfoContent(viewState: CashoutInfoDialogViewState) {
    // Children are laid out top to bottom in the order below. Separators split the first
    // explanation, the market and scoreboard block, the report and the second section.
    Column {
        Text(
            text = viewState.secondTitleText,
            color = MaterialTheme.colors.titleTextColor,
            textAlign = TextAlign.Center,
            style = body16Regular
        )
        // Explanation
        Text(
            text = viewState.explanation,
            modifier = Modifier.padding(top = Spacing.Xsmall.value, bottom = Spacing.Small.value),
            color = MaterialTheme.colors.bodyTextColor,
            style = body14Medium()
        )

        Separator(modifier = Modifier.padding(bottom = Spacing.Small.value))

        // Market and scoreboard reuse the regular my-bets components and are fed directly from the
        // view state's marketViewState and scoreboardViewState fields.
        MyBetsMarketView(viewState.marketViewState)
        MyBetsScoreboardComponent(viewState.scoreboardViewState)

        Separator()

        // A simple bet report is assembled inline from the stake, the winnings label and value,
        // and the cash out button text. All six callbacks are empty lambdas, so interacting with
        // this preview triggers nothing from this dialog.
        MyBetsReportView(
            BetReportViewState.SimpleBetReportViewState(
                viewState.stake,
                TextViewState(true, viewState.winningsLabel),
                TextViewState(true, viewState.winningsValue),
                cashoutButtonViewState = BetCancellationState.CashoutViewState(viewState.cashOutButtonText, true),
            ),
            {},
            {},
            {},
            {},
            {},
            {},
        )

        Separator(modifier = Modifier.padding(bottom = Spacing.Small.value))

        Text(
            text = viewState.thirdTitleText,
            color = MaterialTheme.colors.titleTextColor,
            textAlign = TextAlign.Center,
            style = body16Regular
        )

        // LocalContext is read inside the composable so the accent color resource can be resolved
        // to an int for the ColorUiStyle below.
        val context = LocalContext.current
        // The "Cash Out" part of the label gets both the bold weight and the highlight color
        val cashOutMarker = Marker.StringMarker("Cash Out")
        Text(
            text = buildAnnotatedString {
                // Both styles share one marker, so the bold weight and the accent color land on
                // the same span of secondExplanation.
                appendTextWithStyles(
                    text = viewState.secondExplanation,
                    uiStyles = listOf(
                        cashOutMarker to UiStyle.FontWeightUiStyle(FontWeight.Bold),
                        cashOutMarker to UiStyle.ColorUiStyle(context.getColor(R.color.accent)),
                    ),
                )
            },
            modifier = Modifier.padding(top = Spacing.Xsmall.value),
            color = MaterialTheme.colors.bodyTextColor,
            style = body14Medium()
        )
    }
}

/**
 * onDismiss is the only outward signal, and the up button and any dismiss request both call it, so
 * callers cannot tell the two apart.
 */
@Composable
fun CashoutInfoDialogComponent(viewState: CashoutInfoDialogViewState, onDismiss: () -> Unit) =
    BrandModal(
        modalViewState = ModalViewStates.BrandContentViewState(
            title = viewState.titleText,
            titleDrawableRes = viewState.titleDrawable,
            upButton = ButtonUiModel.SecondaryButtonUiModel(viewState.buttonText)
        ),
        content = {
            CashoutInfoContent(viewState)
        },
        onUpButtonClick = onDismiss,
        onDismissRequest = onDismiss,
    )

//endregion
