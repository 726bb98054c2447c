/*
 * Renders the account activation banner as a rounded, padded column with three parts: a header row
 * holding a remaining-time tag and a close icon, a description text, and a full-width
 * call-to-action button. All content comes from AccountActivationV1BannerViewState. User actions
 * go back to the caller through two callbacks keyed by the view state's messageIdentifier, so the
 * caller decides what dismissing or following the link does. Each element carries a test tag for
 * UI tests.
 */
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
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import design.R
import app.compose.text.stringResourceStateWithPreview
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.bannerBackground
import theme.bannerContent
import theme.caption12Regular

/**
 * onClick receives the message identifier first and then the CTA link, while onDismiss receives
 * only the identifier. The caller's modifier is applied before the clip and background.
 */
@Composable
internal fun AccountActivationV1Banner(
    viewState: AccountActivationV1BannerViewState,
    onClick: (String, String) -> Unit,
    onDismiss: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill follows the rounded corners, and the padding after
    // them insets the content inside the coloured area. Children are separated by the same small
    // gap.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.Large.dp))
            .background(MaterialTheme.colors.bannerBackground)
            .padding(ExtendedSpacing.Small.dp)
            .withTestTag("AccountActivationBanner"),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp)
    ) {
        // Box overlays its children, so the tag keeps the default top-start position while the
        // close button aligns to the top end of the full-width row.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The remaining text is resolved from a StringResource, and the literal string is the
            // preview value passed alongside it.
            Tag(
                modifier = Modifier.withTestTag("AccountActivationBannerRemaining"),
                viewState = TagViewState(
                    text = stringResourceStateWithPreview(viewState.remainingText, "Plus que 15 jours"),
                    specs = TagSpecs(type = TagStyle.IMPORTANT_ALT, size = TagSize.LARGE)
                )
            )
            // Close button pinned to the top end corner of the header row
            Button(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .withTestTag("AccountActivationBannerClose"),
                model = ButtonModel(
                    config = ButtonConfig(
                        R.drawable.ic_close,
                        IconButtonType.GHOST_PRIMARY_ALT,
                        IconButtonSize.XSMALL
                    ),
                ),
                onClick = { onDismiss(viewState.messageIdentifier) }
            )
        }
        Text(
            modifier = Modifier.withTestTag("AccountActivationBannerDescription"),
            text = viewState.descriptionText,
            style = caption12Regular,
            color = MaterialTheme.colors.bannerContent
        )
        // The button is disabled when ctaLink is null, and the click handler checks again with
        // let, so onClick never fires without a link. For example, ctaLink = null gives a greyed
        // button and no callback.
        ButtonFromViewState(
            modifier = Modifier.fillMaxWidth()
                .withTestTag("AccountActivationBannerCta"),
            viewState = ButtonViewState(
                text = viewState.ctaText,
                specs = ButtonSpecs(type = ButtonType.SECONDARY_ALT, size = ButtonSize.MEDIUM),
                enabled = viewState.ctaLink != null
            ), onClick = {
                viewState.ctaLink?.let { link ->
                    onClick(viewState.messageIdentifier, link)
                }
            }
        )
    }
}
