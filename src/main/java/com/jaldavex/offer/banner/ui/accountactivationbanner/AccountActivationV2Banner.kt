package com.jaldavex.offer.banner.ui.accountactivationbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.tactics.timer.TimerViewState
import icons.IconIds
import theme.CornerRadius
import theme.ExtendedSpacing
import theme.bannerBackground
import theme.bannerContent
import theme.caption12Regular

/**
 * The V2 account-activation banner. Top row: a remaining timer badge and a close button.
 * Then the description, and the CTA button which opens `ctaLink` when one is present.
 */
@Composable
fun AccountActivationV2Banner(
    viewState: AccountActivationV2BannerViewState,
    onClick: (messageId: String, link: String) -> Unit,
    onDismiss: (messageId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the fill follows the rounded corners. Padding comes after
    // background so the inset area is filled too.
    Column(
        modifier
            .clip(RoundedCornerShape(CornerRadius.Large.dp))
            .background(MaterialTheme.colors.bannerBackground)
            .padding(ExtendedSpacing.Small.dp)
            .withTestTag("AccountActivationBanner"),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Full width lets the timer and the close button sit at opposite edges through their own
        // alignment.
        Box(
            Modifier.fillMaxWidth(),
        ) {
            Timer(
                viewState = TimerViewState(
                    type = TimerType.ALTERNATIVE,
                    text = viewState.remainingText,
                ),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("AccountActivationBannerRemaining"),
            )
            // Dismissal reports only the message identifier, never the CTA link.
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = IconButtonSize.XSMALL,
                        icon = IconIds.close,
                    ),
                ),
                onClick = { onDismiss(viewState.messageIdentifier) },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("AccountActivationBannerClose"),
            )
        }
        // Full width lets TextAlign.Center centre the text across the banner rather than within
        // the text's own width.
        Text(
            text = viewState.descriptionText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Large.dp)
                .withTestTag("AccountActivationBannerDescription"),
            color = MaterialTheme.colors.bannerContent,
            style = caption12Regular(),
            textAlign = TextAlign.Center,
        )
        // Enabled only when ctaLink is non-null. The click handler checks again, so onClick never
        // receives a null link even if a click gets through.
        ButtonFromViewState(
            viewState = ButtonViewState(
                text = viewState.ctaText,
                specs = ButtonSpecs(type = ButtonType.TERTIARY_ALT, size = ButtonSize.MEDIUM),
                enabled = viewState.ctaLink != null,
            ),
            onClick = {
                viewState.ctaLink?.let { link ->
                    onClick(viewState.messageIdentifier, link)
                }
            },
            modifier = Modifier.withTestTag("AccountActivationBannerCta"),
        )
    }
}
