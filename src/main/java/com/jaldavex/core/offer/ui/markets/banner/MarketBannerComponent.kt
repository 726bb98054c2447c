/*
 * Draws a market banner row: an optional hint button at the start, a title filling the free width,
 * then up to three tooltip buttons and a boost image at the end. Which parts appear is read
 * entirely from MarketBannerViewState, so the component keeps no state of its own. Clicks are
 * turned into MarketBannerState values and passed up through the single onTooltipClick callback.
 * The caller decides what a click leads to, and which icons show on the next pass.
 */
package com.jaldavex.core.offer.ui.markets.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import app.ui.colors.textPrimary
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerViewState.TooltipState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import config.ResourceIds

@Composable
fun MarketBannerComponent(
    viewState: MarketBannerViewState,
    onTooltipClick: (MarketBannerState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.withTestTag("MarketBanner"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The start button is left out only for Gone. Loading shows it with its loading flag on,
        // and Hint shows it idle.
        if (viewState.startIconViewState != TooltipState.Gone) {
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = ResourceIds.hintIcon,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = ButtonSize2.XSMALL,
                    ),
                    loading = viewState.startIconViewState is TooltipState.Loading,
                ),
                onClick = {
                    if (viewState.startIconViewState is TooltipState.Hint) {
                        // Clicks are forwarded only in the Hint case, whose type check gives
                        // access to marketId. A click while Loading does nothing.
                        onTooltipClick(
                            MarketBannerState.MarketInfoBannerState(viewState.startIconViewState.marketId)
                        )
                    }
                }
            )
            // This gap after the start button is rendered only together with that button.
            Spacer(Modifier.width(ExtendedSpacing.Xxsmall.value))
        }
        // weight(1f) lets the title take all the width left over, pushing the trailing icons to
        // the end of the row.
        Text(
            text = viewState.title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            style = Typography.body16Regular()
        )
        // anyIconVisible also counts the boost flag, so this gap appears even when the boost image
        // is the only trailing item.
        if (viewState.anyIconVisible) {
            Spacer(modifier = Modifier.width(ExtendedSpacing.Small.value))
        }
        // Trailing items are drawn in a fixed order: my-combi, cash-out, multi-plus, then boost.
        // Each button sends its own shared instance state.
        if (viewState.myCombiIconVisible) {
            TooltipIcon(
                ResourceIds.myCombiIcon,
                { onTooltipClick(MarketBannerState.MyCombiBannerState.instance) },
                Modifier.withTestTag("MarketBannerMyCombiTooltip"),
            )
        }
        if (viewState.cashOutIconVisible) {
            TooltipIcon(
                ResourceIds.cashoutIcon,
                { onTooltipClick(MarketBannerState.CashoutBannerState.instance) },
                Modifier.withTestTag("MarketBannerCashoutTooltip"),
            )
        }
        if (viewState.multiPlusIconVisible) {
            TooltipIcon(
                ResourceIds.multiplusIcon,
                { onTooltipClick(MarketBannerState.MultiPlusBannerState.instance) },
                Modifier.withTestTag("MarketBannerMultiplusTooltip"),
            )
        }
        // Boost is a plain image with no click handler and a null content description, so it never
        // calls onTooltipClick.
        if (viewState.boostIconVisible) {
            Image(
                painter = painterResource(ResourceIds.boostIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(IconSize.Medium.value)
                    .padding(ExtendedSpacing.Xxxsmall.value)
                    .withTestTag("MarketBannerBoostTooltip")
            )
        }
    }
}

/**
 * Gives the trailing tooltip buttons a shared look: ghost icon-only type at extra-small size, with
 * no loading flag.
 */
@Composable
private fun TooltipIcon(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        model = ButtonModel(
            config = ButtonConfig(
                icon = iconRes,
                type = IconButtonType.GHOST_DEFAULT_ICON_ONLY,
                size = ButtonSize2.XSMALL,
            ),
        ),
        onClick = onClick,
        modifier = modifier
    )
}
