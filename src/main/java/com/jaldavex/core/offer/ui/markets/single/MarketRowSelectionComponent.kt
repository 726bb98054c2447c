/*
 * Lays out market selections side by side in one row and handles each entry in the view state's
 * selections by its state. Selections and empty entries each take an equal weighted share of the
 * width, so an empty slot keeps the others aligned. Hidden entries take no share.
 */
package com.jaldavex.core.offer.ui.markets.single

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import androidx.compose.ui.unit.IntOffset
import theme.ExtendedSpacing

@Composable
fun MarketSelectionRowComponent(
    viewState: MarketSelectionRowViewState,
    modifier: Modifier = Modifier,
    onSelectionClick: (Long, Long, IntOffset) -> Unit,
    onSuspendedSelectionClick: () -> Unit
) {
    Row(
        modifier = modifier.withTestTag("MarketRowSelection"),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
    ) {
        viewState.selections.forEach { singleMarketState ->
            HandleSelection(
                rowScope = this,
                singleMarketState,
                onSelectionClick,
                onSuspendedSelectionClick,
            )
        }
    }
}

/**
 * RowScope is passed in explicitly because Modifier.weight can only be called within it.
 */
@Composable
private fun HandleSelection(
    rowScope: RowScope,
    container: SingleMarketState,
    onSelectionClick: (Long, Long, IntOffset) -> Unit = { _, _, _ -> },
    onSuspendedSelectionClick: () -> Unit
) {
    when (container) {
        is SingleMarketState.Selection -> {
            MarketSelectionComponent(
                viewState = container.viewState,
                onSelectionClick = onSelectionClick,
                onSuspendedSelectionClick = onSuspendedSelectionClick,
                modifier = with(rowScope) { Modifier.weight(1f) },
            )
        }
        SingleMarketState.Empty -> {
            // A blank weighted spacer holds this slot's share. With two selections and one empty
            // entry, each gets one third of the width left after spacing.
            Spacer(modifier = with(rowScope) { Modifier.weight(1f) })
        }

        SingleMarketState.Hidden -> {
            // Hidden selections take no space in the row.
        }
    }
}
