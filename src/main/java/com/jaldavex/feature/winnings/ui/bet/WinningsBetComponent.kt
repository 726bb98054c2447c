/*
 * Draws one bet entry from a winnings list inside a padded Box. The view is chosen by the runtime
 * subtype of the item's MyBetsItemViewState. Multiple bets get an expand callback that reports the
 * item's identifier through onAction. Single bets are display-only. Any other subtype draws
 * nothing.
 */
package com.jaldavex.feature.winnings.ui.bet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.winnings.ui.WinningsEvent
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.evtavio.ui.view.MyBetsSingleView
import com.jaldavex.evtavio.ui.view.MyBetsMultipleView
import io.MyBetsItemViewState
import theme.ExtendedSpacing

@Composable
fun WinningsBet(
    viewState: WinningsItem.Bet,
    onAction: (WinningsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is added after any modifiers the caller supplied, so it sits inside them.
    Box(
        modifier = modifier.padding(
            horizontal = ExtendedSpacing.Small.value,
            vertical = ExtendedSpacing.Medium.value,
        ),
    ) {
        // Binding the inner state lets each branch receive the smart-cast subtype. With the else
        // branch, unknown subtypes still leave an empty padded Box.
        when (val betViewState = viewState.viewState) {
            is MyBetsItemViewState.Multiple -> MyBetsMultipleView(
                state = betViewState,
                onExpandClick = {
                    onAction(
                        WinningsEvent.OnExpandClicked(viewState.identifier),
                    )
                },
            )

            is MyBetsItemViewState.Single -> MyBetsSingleView(state = betViewState)
            else -> {}
        }

    }
}
