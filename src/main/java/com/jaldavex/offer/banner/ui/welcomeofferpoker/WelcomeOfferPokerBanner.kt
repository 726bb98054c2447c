/*
 * Draws an 80 dp rounded banner that opens its deeplink when tapped. It stacks a background image,
 * a close icon at the top end and an optional tooltip icon at the bottom end. Every interaction is
 * passed to the caller through onAction, using values from the view state. The only local state is
 * a visibility flag, which a failed image load clears.
 */
package com.jaldavex.offer.banner.ui.welcomeofferpoker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.offer.popular.ui.ClickOnBannerTooltip
import com.jaldavex.offer.popular.ui.ClickOnMessageBanner
import com.jaldavex.offer.popular.ui.MessageAckAction
import com.jaldavex.offer.popular.ui.PopularBetsAction
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import config.ResourceIds

@Composable
internal fun WelcomeOfferPokerBanner(
    viewState: WelcomeOfferPokerBannerViewState,
    onAction: (PopularBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered without a key, so the flag survives recomposition, and once false it stays false
    // even if a later viewState brings a different bannerUrl. Only the image error path clears it.
    var isBannerVisible by remember { mutableStateOf(true) }

    if (isBannerVisible) {
        // Box draws its children in order, so the icon buttons sit above the image; clip comes
        // before clickable so the ripple stays inside the rounded corners.
        Box(
            modifier = modifier
                .height(80.dp)
                .clip(RoundedCornerShape(Spacing.Large.value))
                .clickable {
                    // The same messageIdentifier goes into this action and both MessageAckAction
                    // calls, linking the tap, the close and the failed load to one message.
                    onAction(ClickOnMessageBanner(viewState.messageIdentifier, viewState.deeplink))
                }
                .withTestTag("CyroVanPokerBanner")
        ) {
            // Crop fills the box while keeping the aspect ratio, trimming overflow; the null
            // contentDescription leaves the image unlabelled for accessibility.
            AsyncImage(
                model = viewState.bannerUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                // The banner is hidden and acknowledged when its image cannot be loaded
                onError = {
                    isBannerVisible = false
                    onAction(MessageAckAction(viewState.messageIdentifier))
                }
            )

            // Closing only sends the acknowledgement; the banner disappears only if the caller
            // stops composing it.
            Button(
                ButtonModel(
                    ButtonConfig(
                        icon = ResourceIds.closeIcon,
                        type = IconButtonType.GHOST_DEFAULT_ICON_ONLY,
                        size = ButtonSize2.XSMALL
                    )
                ),
                onClick = { onAction(MessageAckAction(viewState.messageIdentifier)) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(ExtendedSpacing.Xsmall.value)
                    .withTestTag("CyroVanPokerBannerClose")
            )

            // Binding the tooltip to a local val lets the smart cast to Url reach the click
            // lambda.
            when (val bannerTooltip = viewState.bannerTooltip) {
                is BannerTooltip.None -> Unit
                is BannerTooltip.Url -> {
                    // Opens the tooltip's url through ClickOnBannerTooltip, from the corner below
                    // the close button.
                    Button(
                        ButtonModel(
                            ButtonConfig(
                                icon = ResourceIds.tooltipIcon,
                                type = IconButtonType.GHOST_DEFAULT_ICON_ONLY,
                                size = ButtonSize2.XSMALL
                            )
                        ),
                        onClick = { onAction(ClickOnBannerTooltip(bannerTooltip.url)) },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(ExtendedSpacing.Xsmall.value)
                            .withTestTag("CyroVanPokerBannerTooltip")
                    )
                }
            }
        }
    }
}
