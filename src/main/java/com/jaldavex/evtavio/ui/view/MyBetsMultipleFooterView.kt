/*
 * Renders the bottom section of a multiple-bet card: a soft separator, then the bet report with
 * its action buttons, then a second separator and the bet footer when the footer state says it is
 * visible. The callbacks passed in go unchanged to those two children. The column's background has
 * rounded bottom corners only, so it closes off the card content drawn above it.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import app.ui.colors.Radius
import app.ui.colors.footerBackground
import io.MultipleFooterViewState

@Composable
fun MyBetsMultipleFooterView(
    state: MultipleFooterViewState,
    onCashoutClick: (CashoutOffer.Valid) -> Unit,
    onEditBetClick: (String) -> Unit,
    onShareClick: () -> Unit,
    onCancelClick: (BetCancellation) -> Unit,
    onInfoTooltipClick: () -> Unit,
    onCopyBetClick: () -> Unit,
    onReferenceLongClick: (String) -> Unit
) {
    val reportViewState = state.reportViewState
    val betFooterViewState = state.betFooterViewState

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colors.footerBackground,
                    RoundedCornerShape(bottomEnd = Radius.Large.size, bottomStart = Radius.Large.size)
                )
    ) {
        Separator(type = SeparatorType.SOFT)
        // The report is always drawn, and the info tooltip callback is handed to it as
        // onInfoClick.
        MyBetsReportView(
            state = reportViewState,
            onCashoutClickListener = onCashoutClick,
            onEditBetClickListener = onEditBetClick,
            onShareClickListener = onShareClick,
            onCancelClickListener = onCancelClick,
            onInfoClick = onInfoTooltipClick,
            onCopyBetClick = onCopyBetClick
        )
        // When the footer is hidden its separator is skipped too, so no stray line is left below
        // the report.
        if (betFooterViewState.isVisible) {
            Separator(type = SeparatorType.SOFT)
            MyBetsFooter(
                state = betFooterViewState,
                safebetEligibilityViewState = state.safebetEligibleViewState,
                onReferenceLongClick = onReferenceLongClick
            )
        }
    }
}
