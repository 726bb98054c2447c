/*
 * Lays out one combi as a row: its selections stacked in a centered column on the left, and a
 * single odds button on the right. Each entry of viewState.selectionsViewStates becomes one
 * VelvaRoSelectionComponent, and all of them get the same hasAdditionalSpace flag. A click on the
 * odds goes back to the caller through onVelvaRoOddsClicked. When the list is empty, the Row is
 * still emitted but has no children.
 */
package com.jaldavex.feature.velvaro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.platform.LocalContext
import theme.ExtendedSpacing
import app.ui.format.OffsetUtils
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.odds.BettingOdds

@Composable
fun VelvaRoSelectionsView(
    viewState: VelvaRoSelectionsViewState,
    onVelvaRoOddsClicked: (String, IntOffset) -> Unit,
    hasAdditionalSpace: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The odds are only shown alongside a non-empty list of selections
        if (viewState.selectionsViewStates.isNotEmpty()) {
            // The caller's modifier is chained onto this column, not onto the Row. The weights
            // split the row 2.5 : 1, so with 350 dp available the column gets 250 dp and the odds
            // get 100 dp, padding included.
            Column(
                modifier = modifier
                    .weight(weight = 2.5f)
                    .padding(top = ExtendedSpacing.Small.value)
                    .withTestTag("VelvaRoMarketContainer"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // hasAdditionalSpace is passed by position after a named argument, so it must stay
                // the component's second parameter.
                viewState.selectionsViewStates.forEach {
                    VelvaRoSelectionComponent(
                        viewState = it,
                        hasAdditionalSpace
                    )
                }
            }
            // The context is read here during composition because the onClick lambda runs later,
            // outside composition, where LocalContext cannot be read.
            val context = LocalContext.current
            // The combi id and the odds position, shifted by half its size, are handed to
            // onVelvaRoOddsClicked whenever the odds are positioned.
            BettingOdds(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(
                        start = ExtendedSpacing.Xsmall.value,
                        end = ExtendedSpacing.Small.value
                    ),
                viewState = viewState.oddsViewState,
                onClick = {
                    onVelvaRoOddsClicked(
                        viewState.velvaRoId,
                        OffsetUtils.offsetByHalfSize(it, context)
                    )
                }
            )
        }
    }
}
