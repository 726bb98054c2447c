/*
 * Draws one multiple-bet card as a column with all four corners rounded: the header, then the
 * selections while the header state reports the card as expanded, then the shared footer. Every
 * interaction is a callback with an empty default, so callers pass only the ones they handle. The
 * share callback reaches both the header and the footer, and the copy callback is wrapped in a
 * fresh lambda for each of them.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.BaseSpacing as Spacing
import colors.cardBackground
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardComponent
import com.jaldavex.feature.evtavio.ui.supersub.MyBetsSelectionSuperSubComponent
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import io.MyBetsItemViewState

@Composable
public fun MyBetsMultipleView(
    state: MyBetsItemViewState.Multiple,
    modifier: Modifier = Modifier,
    onShareClick: () -> Unit = {},
    onCashoutClick: (CashoutOffer.Valid) -> Unit = {},
    onEditBetClick: (gcsId: String) -> Unit = {},
    onFreebetExplanationClick: () -> Unit = {},
    onCancelClick: (BetCancellation) -> Unit = {},
    onExpandClick: () -> Unit = {},
    onCopyBetClick: () -> Unit = {},
    onReferenceLongClick: (key: String) -> Unit = {},
    onSelectionClick: (matchId: Long?) -> Unit = {},
) {

    Column(modifier = modifier
        .fillMaxWidth()
        .background(
            color = MaterialTheme.colors.cardBackground,
            shape = RoundedCornerShape(
                Spacing.Large.value,
                Spacing.Large.value,
                Spacing.Large.value,
                Spacing.Large.value
            )
        )
    ) {

        // The header arguments are positional, so they must stay in the order MyBetsHeaderView
        // declares its parameters.
        MyBetsHeaderView(
            state.headerViewState,
            onShareClick,
            onExpandClick,
            { onCopyBetClick() },
        )

        // Selections are only shown while the bet card is expanded
        AnimatedVisibility(visible = state.headerViewState.isExpanded) {
            Column {
                // Each selection gets its own clickable column, so a tap anywhere in its market,
                // super-sub or scoreboard part reports that selection's matchId, which may be
                // null.
                state.selectionsItemsViewState.forEach {selection ->
                    Column(
                        modifier = Modifier.clickable {  onSelectionClick(selection.matchId) }
                    ) {
                        // The separator sits above every selection, including the first one, so
                        // the first selection is divided from the header.
                        Separator(type = SeparatorType.SOFT)
                        MyBetsMarketView(selection.marketViewState)
                        MyBetsSelectionSuperSubComponent(superSubMessageViewState = selection.superSubMessageViewState)
                        MyBetsScoreboardComponent(viewState = selection.myBetsScoreboardViewState)
                    }
                }
            }
        }

        // These arguments are also positional, and onFreebetExplanationClick fills the footer's
        // info tooltip slot.
        MyBetsMultipleFooterView(
            state.footerViewState,
            onCashoutClick,
            onEditBetClick,
            onShareClick,
            onCancelClick,
            onFreebetExplanationClick,
            { onCopyBetClick() },
            onReferenceLongClick
        )
    }
}
