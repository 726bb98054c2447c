/*
 * Draws a fixed-ratio promotional card with a cropped background and a logo pinned at the top.
 * Below the logo, a flexible area spreads two lines of copy and a medium button evenly over the
 * remaining height. Only the button reacts to taps, and it passes them straight to the caller's
 * onClick.
 */
package com.jaldavex.feature.challenge.ui.banner.ufc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonViewState
import resources.R
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.bannerText
import theme.headline28Medium
import theme.title16Regular

@Composable
public fun UfcBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val horizontalPadding = ExtendedSpacing.Medium.dp
    val verticalPadding = ExtendedSpacing.Small.dp

    // aspectRatio sizes the box first, then paint fills it edge to edge with the cropped
    // background, and the padding on all sides applies only afterwards to the children. With no
    // verticalArrangement, the children stack from the top.
    Column(
        modifier = modifier
            .aspectRatio(1.7908163f)
            .paint(
                painterResource(id = R.drawable.background_ufc),
                contentScale = ContentScale.Crop,
            )
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ico_unic_ufc),
            contentDescription = null,
            modifier = Modifier.height(UfcBannerDimens.logoHeight),
        )

        // weight(1f) gives this column all the height left after the logo and the padding.
        // SpaceEvenly then splits that leftover into equal gaps before, between and after the two
        // texts and the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResourceWithPreview(
                    id = R.string.WinUFCLine1,
                    preview = "Win",
                ),
                style = headline28Medium,
                color = MaterialTheme.colors.bannerText,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            // Allows up to two lines, and anything longer ends in an ellipsis.
            Text(
                text = stringResourceWithPreview(
                    id = R.string.WinUFCLine2,
                    preview = "a unique experience at UFC Paris",
                ),
                style = title16Regular,
                color = MaterialTheme.colors.bannerText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The top padding adds a Small gap on top of the even spacing, so the button sits
            // slightly further below the texts than the gaps between the texts themselves.
            ButtonFromViewState(
                onClick = onClick,
                modifier = Modifier.padding(top = verticalPadding),
                viewState = ButtonViewState(
                    text = stringResourceWithPreview(
                        id = R.string.ChallengeWinUFCCrackTheCode,
                        preview = "Crack the code",
                    ),
                    specs = ButtonSpecs(size = ButtonSize.MEDIUM),
                ),
            )
        }
    }
}
