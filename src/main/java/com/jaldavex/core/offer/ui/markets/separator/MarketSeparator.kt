/*
 * Draws a market's expand/collapse toggle with an optional full-width divider below it. It holds
 * no state of its own: the icon follows the view state's flag, and a click reports a toggled
 * record through onClick for the caller to store and pass back.
 */
package com.jaldavex.core.offer.ui.markets.separator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.separators.Separator
import config.ResourceIds
import theme.ExtendedSpacing

@Composable
fun MarketSeparator(
    viewState: MarketSeparatorViewState,
    modifier: Modifier = Modifier,
    onClick: (MarketExpandedData) -> Unit,
) {
    // The icon changes only when the caller supplies a new view state, not on the click itself.
    val icon = if (viewState.expandedData.isExpand) {
        ResourceIds.expandedIcon
    } else {
        ResourceIds.collapsedIcon
    }
    val buttonModel = ButtonModel(
        config = ButtonConfig(
            icon = icon,
            type = IconButtonType.TERTIARY,
            size = ButtonSize2.MEDIUM,
        ),
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The emitted copy keeps id and type and flips only isExpand, so a collapsed record comes
        // back expanded under the same keys the filter matches on.
        Button(
            model = buttonModel,
            onClick = {
                onClick(
                    viewState.expandedData.copy(isExpand = !viewState.expandedData.isExpand),
                )
            },
        )
        // When shown, the divider sits below the button, separated from it by the Column's small
        // spacing.
        if (viewState.bottomSeparatorVisible) {
            Separator(
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
