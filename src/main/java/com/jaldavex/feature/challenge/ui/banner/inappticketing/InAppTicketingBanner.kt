/*
 * Draws a promotional card of fixed aspect ratio, with a background image cropped to fill it
 * behind a vertically centred stack. From top to bottom the stack holds a logo, two one-line
 * headline texts, a link-styled label and an illustration. Both image sizes come from
 * InAppTicketingBannerDimens and all spacing from ExtendedSpacing, so the card's height follows
 * only from the width the caller gives it. The card takes no click handler of its own.
 */
package com.jaldavex.feature.challenge.ui.banner.inappticketing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.tactics.linklabels.LinkLabel
import com.jaldavex.tactics.linklabels.LinkLabelIconPosition
import com.jaldavex.tactics.linklabels.LinkLabelSize
import com.jaldavex.tactics.linklabels.LinkLabelSpecs
import com.jaldavex.tactics.linklabels.LinkLabelType
import resources.R
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.bannerText
import theme.headline28Medium
import theme.title16Regular

@Composable
public fun InAppTicketingBanner(
    modifier: Modifier = Modifier,
) {
    // Medium spacing insets the content from the card's sides, while Small spacing serves both for
    // image padding and for the gap between the texts and the label.
    val horizontalSpace = ExtendedSpacing.Medium.dp
    val verticalSpace = ExtendedSpacing.Small.dp

    // Modifier order matters: aspectRatio first derives height from width (a 358 dp wide card is
    // about 200 dp tall), then paint covers that whole box, and only then does padding inset the
    // children, so the background also shows under the side margins.
    Column(
        modifier = modifier
            .aspectRatio(1.7908163f)
            .paint(
                painterResource(id = R.drawable.background_in_app_ticketing),
                contentScale = ContentScale.Crop,
            )
            .padding(horizontal = horizontalSpace),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.icon_unic_in_app_ticketing),
            contentDescription = null,
            modifier = Modifier
                .padding(top = verticalSpace)
                .size(InAppTicketingBannerDimens.logoWidth, InAppTicketingBannerDimens.logoHeight),
        )

        // spacedBy puts one Small gap between the text block and the label, while the nested
        // Column keeps the two text lines flush together.
        Column(
            verticalArrangement = Arrangement.spacedBy(verticalSpace),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Limited to one line and with no overflow set, so a longer translation is clipped
                // at the edge instead of ending in an ellipsis.
                Text(
                    text = stringResourceWithPreview(
                        id = R.string.TicketingToWin1,
                        preview = "Try to win tickets",
                    ),
                    style = headline28Medium,
                    color = MaterialTheme.colors.bannerText,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
                Text(
                    text = stringResourceWithPreview(
                        id = R.string.TicketingToWin2,
                        preview = "every week!",
                    ),
                    style = title16Regular,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors.bannerText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            LinkLabel(
                stringResourceWithPreview(id = R.string.TicketingBannerLabel, preview = "J'en profite"),
                specs = LinkLabelSpecs(
                    type = LinkLabelType.BRAND_ALT,
                    size = LinkLabelSize.H4,
                    decoration = LinkLabelIconPosition.END,
                ),
            )
        }

        // Vertical padding keeps the illustration a Small gap away from both the label above it
        // and the card's bottom edge.
        Image(
            painter = painterResource(id = R.drawable.icon_ticketing_with_ball),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = verticalSpace)
                .size(InAppTicketingBannerDimens.ballWidth, InAppTicketingBannerDimens.ballHeight),
        )
    }
}
