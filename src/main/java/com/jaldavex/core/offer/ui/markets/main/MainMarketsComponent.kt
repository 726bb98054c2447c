package com.jaldavex.core.offer.ui.markets.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import app.odds.OddsSelection
import app.ui.format.OffsetUtils
import com.jaldavex.tactics.odds.BettingOdds
import theme.ExtendedSpacing

/**
 * The event card footer's main market: one odds button a selection, sharing the width evenly.
 * A main selection's tap gives its id and on-screen position (or the suspended tap when it is
 * suspended); an empty one gives the event id.
 */
@Composable
fun mainMarketsComponent(
    viewState: MainMarketSelectionsViewState,
    onOddsClick: (Long, IntOffset) -> Unit,
    onEmptyMarketClick: (Long) -> Unit,
    onSuspendedMarketClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp)
    ) {
        viewState.value.forEach { selection ->
            BettingOdds(
                viewState = selection.oddsViewState,
                onClick = { packedSize ->
                    when (selection) {
                        is OddsSelection.Main ->
                            if (selection.isSuspended) {
                                onSuspendedMarketClick()
                            } else {
                                onOddsClick(
                                    selection.selectionId,
                                    OffsetUtils.offsetByHalfSize(packedSize, context)
                                )
                            }
                        is OddsSelection.Empty -> onEmptyMarketClick(selection.eventId)
                    }
                },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
