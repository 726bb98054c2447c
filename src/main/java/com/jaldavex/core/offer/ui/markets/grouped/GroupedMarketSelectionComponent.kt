/*
 * Renders one grouped-market row: the row name fills the remaining width, followed by up to three
 * odds buttons. The columns arrive as Visibility wrappers, and only the Visible ones are unwrapped
 * and drawn, in column order. Tapping suspended odds calls onSuspendedSelectionClick with no data.
 * Any other tap reports the sub-market id, the selection id and an offset derived from the tapped
 * button's packed size.
 */
package com.jaldavex.core.offer.ui.markets.grouped

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.offer.ui.markets.MarketText
import com.jaldavex.tactics.odds.BettingOdds
import com.jaldavex.tactics.odds.OddsTrend
import androidx.compose.ui.unit.IntOffset
import app.ui.format.OffsetUtils
import theme.ExtendedSpacing
import visibility.Visibility

@Composable
fun GroupedMarketSelectionComponent(
    modifier: Modifier = Modifier,
    viewState: GroupedMarketSelectionsRowViewState,
    onSelectionClick: (
        eventMarketId: Long,
        selectionId: Long,
        packedOffset: IntOffset
    ) -> Unit,
    onSuspendedSelectionClick: () -> Unit
) {
    // Read during composition and captured by the click lambdas, which need it to convert the
    // packed size into an offset.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .withTestTag("MarketGroupSelection"),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all leftover width, which pushes the odds buttons to the row's
        // end.
        MarketText(
            viewState.name,
            modifier = Modifier.weight(1f)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp)
        ) {
            // Only the visible columns are rendered
            val columnSelections = listOf(
                viewState.groupedMarketSelectionItemColumn.column1ViewState,
                viewState.groupedMarketSelectionItemColumn.column2ViewState,
                viewState.groupedMarketSelectionItemColumn.column3ViewState
            ).filterIsInstance<Visibility.Visible<*>>().map { it.value as ColumnSelectionViewState }
            // Every Visible column must hold a ColumnSelectionViewState, because the cast above
            // throws otherwise. For example, columns Visible, Gone, Visible yield two buttons, for
            // columns 1 and 3.
            columnSelections.forEach { columnSelection ->
                BettingOdds(
                    viewState = columnSelection.oddsViewState,
                    onClick = { packedSize ->
                        if (columnSelection.oddsViewState.specs.type == OddsTrend.SUSPENDED) {
                            // The trend type decides the branch, so a suspended odds never reaches
                            // onSelectionClick.
                            onSuspendedSelectionClick.invoke()
                        } else {
                            // The offset is built by OffsetUtils.offsetByHalfSize from the size
                            // the tapped button reports.
                            onSelectionClick.invoke(
                                columnSelection.subMarketId,
                                columnSelection.selectionId,
                                OffsetUtils.offsetByHalfSize(packedSize, context)
                            )
                        }
                    },
                    modifier = Modifier
                )
            }
        }
    }
}
