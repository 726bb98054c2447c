/*
 * Draws one single bet as a rounded card. A tap anywhere on the card opens the bet's match. From
 * top to bottom the card holds the header, the market, the super sub message, the scoreboard, the
 * report with its actions and, when visible, the footer. Separators split these groups, and all of
 * them use the state's separator type. Each callback goes down to the child view that owns the
 * matching button, and the share and copy callbacks reach both the header and the report.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardComponent
import com.jaldavex.feature.evtavio.ui.supersub.MyBetsSelectionSuperSubComponent
import com.jaldavex.tactics.separators.Separator
import io.MyBetsItemViewState
import theme.CornerRadius
import theme.cardBackground

/**
 * Every callback defaults to doing nothing, so a caller wires only the actions it supports.
 */
@Composable
fun MyBetsSingleView(
    state: MyBetsItemViewState.Single,
    modifier: Modifier = Modifier,
    onShareClick: () -> Unit = {},
    onCashoutClick: (CashoutOffer.Valid) -> Unit = {},
    onEditBetClick: (String) -> Unit = {},
    onInfoClick: () -> Unit = {},
    onCancelClick: (BetCancellation) -> Unit = {},
    onCopyBetClick: () -> Unit = {},
    onReferenceLongClick: (String) -> Unit = {},
    onSelectionClick: (Long) -> Unit = {}
) {
    // The one radius is passed for all four corners, so the card is rounded evenly.
    val cornerRadius = CornerRadius.Large
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.cardBackground,
                shape = RoundedCornerShape(
                    cornerRadius.size,
                    cornerRadius.size,
                    cornerRadius.size,
                    cornerRadius.size
                )
            ).clickable {
                // A bet without a match id ignores the tap; a matchId of 42 calls
                // onSelectionClick(42).
                state.matchId?.let { onSelectionClick(it) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header receives the share callback as it is and the copy callback wrapped in a new
        // lambda.
        MyBetsHeaderView(
            state = state.singleHeaderViewState.headerViewState,
            onShareClick = onShareClick,
            onCopyBetClick = { onCopyBetClick() }
        )
        Separator(type = state.separatorType)
        MyBetsMarketView(state = state.marketViewState)
        MyBetsSelectionSuperSubComponent(
            superSubMessageViewState = state.superSubMessageViewState
        )
        // The scoreboard state is read from the single header state, not from the item's top
        // level.
        MyBetsScoreboardComponent(
            viewState = state.singleHeaderViewState.myBetsScoreboardViewState
        )
        Separator(type = state.separatorType)
        // The report supplies the arguments of its callbacks: a CashoutOffer.Valid for cashout, a
        // String for edit and a BetCancellation for cancel.
        MyBetsReportView(
            state = state.reportViewState,
            onCashoutClickListener = onCashoutClick,
            onEditBetClickListener = onEditBetClick,
            onShareClickListener = onShareClick,
            onCancelClickListener = onCancelClick,
            onInfoClick = onInfoClick,
            onCopyBetClick = onCopyBetClick
        )
        // The footer and its separator are only shown when the footer content is visible
        if (state.footerViewState.betFooterViewState.isVisible) {
            Separator(type = state.separatorType)
            MyBetsFooter(
                state = state.footerViewState.betFooterViewState,
                safebetEligibilityViewState = state.footerViewState.safebetEligibilityViewState,
                onReferenceLongClick = onReferenceLongClick
            )
        }
    }
}
