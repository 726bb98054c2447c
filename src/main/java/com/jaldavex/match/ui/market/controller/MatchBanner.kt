/*
 * Draws a match market banner as a centred column: an optional strip with an icon and text taken
 * from the item's supersub view state, then the shared market banner component filling the width.
 * The item data supplies both parts, and tooltip clicks are handed straight through to the banner
 * component, so this composable keeps no state of its own.
 */
package com.jaldavex.match.ui.market.controller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerComponent
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerState
import config.ResourceIds
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import theme.bannerBackground
import theme.bannerIconTint
import theme.bannerText
import theme.bannerTextStyle
import offer.market.viewstate.MarketItem

@Composable
fun MatchBanner(
    itemData: MarketItem.Item,
    onTooltipClick: (MarketBannerState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts the small gap only between children that are actually emitted, so when the
    // strip is absent the banner sits at the top with no leading gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = ExtendedSpacing.Small.dp,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The strip exists only if ifVisible runs this lambda, and the text it receives is what
        // the Text below shows.
        itemData.supersubViewState.ifVisible { text ->
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colors.bannerBackground,
                        shape = RoundedCornerShape(
                            bottomStart = Spacing.Medium.dp,
                            bottomEnd = Spacing.Medium.dp,
                        ),
                    )
                    .padding(horizontal = ExtendedSpacing.Xsmall.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    space = ExtendedSpacing.Xxsmall.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services announce only the text beside it.
                Icon(
                    painter = painterResource(ResourceIds.bannerIcon),
                    contentDescription = null,
                    modifier = Modifier.size(IconSize.Small.dp),
                    tint = MaterialTheme.colors.bannerIconTint,
                )
                Text(
                    text = text,
                    color = MaterialTheme.colors.bannerText,
                    style = bannerTextStyle,
                )
            }
        }
        // Shown whether or not the strip is; fillMaxWidth lets it span the column while the strip,
        // having no width modifier, keeps its content width and stays centred.
        MarketBannerComponent(
            itemData.marketBannerViewState,
            onTooltipClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
