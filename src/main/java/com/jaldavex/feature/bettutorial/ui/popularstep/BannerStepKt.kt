/*
 * Draws one bet tutorial step in Compose: a banner row with a title, a subtitle and an odds tag,
 * plus a full-size description overlay shown above it. Banner fades with currentFraction and hands
 * its LayoutCoordinates to the caller through a callback. BannerDescription takes banner
 * coordinates and builds a top-rounded path from them, which is passed to drawPath on the overlay.
 * The odds text stays "-" until the tag reports a non-empty layout size.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.galsavex.extensions.toBetSlipBannerAlpha
import com.jaldavex.compose.extensions.getEmojiAnnotatedString
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.bettutorial.ui.AnimatedColumnDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.R
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.drawPath
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.odds.OddsType
import designsystem.Radius
import theme.Spacing
import designsystem.bannerBackground
import designsystem.bannerSubtitleStyle
import designsystem.bannerTitleStyle
import designsystem.descriptionStyle
import designsystem.overlayBackground
import designsystem.textPrimary
import emoji.EmojiTag

/**
 * Fixed height of the odds tag in the banner.
 */
private val OddsTagHeight = 40.dp

@Composable
internal fun Banner(
    viewState: TutorialStep.BannerStep,
    currentFraction: Float,
    layoutCoordinates: (LayoutCoordinates) -> Unit,
    onClicked: () -> Unit,
) {
    // Delegated with by, so the alpha is read as State and the row recomposes when the derived
    // value changes.
    val bannerAlpha by currentFraction.toBetSlipBannerAlpha()
    // Modifier order matters: alpha comes before background so the fill fades too, the position
    // callback reports the row's own bounds, and the click area covers the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(bannerAlpha)
            .background(
                MaterialTheme.colors.bannerBackground,
                RoundedCornerShape(topStart = Radius.Large.size, topEnd = Radius.Large.size)
            )
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                layoutCoordinates(coordinates)
            }
            .clickable(role = Role.Button) { onClicked() }
            .withTestTag("TutoFirstBetAlriTor"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Remembered inside the row, so it starts false on first composition and the tag shows "-"
        // until a layout pass sets it.
        var shouldShow by remember { mutableStateOf(false) }
        // Weight 1f gives the text column whatever width is left after the tag.
        Column(modifier = Modifier.weight(1f).padding(Spacing.Small.size)) {
            Text(
                text = stringResource(R.string.bet_tutorial_banner_title),
                color = MaterialTheme.colors.textPrimary,
                maxLines = 1,
                style = bannerTitleStyle,
            )
            // With fill set to false the subtitle takes at most the remaining height, and a long
            // text is cut to one line with an ellipsis.
            Text(
                text = stringResource(R.string.bet_tutorial_banner_subtitle),
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = bannerSubtitleStyle,
            )
        }
        // The odds are only shown once the tag has been laid out with a non-empty size
        val odds = if (shouldShow) viewState.odds else "-"
        // The position callback writes shouldShow on every layout pass, so a size of 0 by 40 turns
        // it back to false and the text back to "-".
        BettingTag(
            BettingTagViewState(
                odds,
                specs = BettingTagSpec(OddsType.ALT, OddsTrend.DEFAULT),
            ),
            Modifier
                .height(OddsTagHeight)
                .padding(end = Spacing.Small.size)
                .onGloballyPositioned { coordinates: LayoutCoordinates ->
                    shouldShow = coordinates.size.width > 0 && coordinates.size.height > 0
                },
        )
    }
}

@Composable
internal fun BannerDescription(
    viewState: TutorialStep.BannerStep,
    bannerLayoutCoordinates: LayoutCoordinates,
    bottomAndBannerHeight: Float,
    onCloseClicked: () -> Unit
) {
    // Visibility comes from isOverlayVisible; the first lambda is the container that wraps the
    // content lambda through content().
    AnimatedColumnDescriptionVisibility(
        viewState.isOverlayVisible(),
        { content ->
            val cornerRadius = CornerRadius(Radius.Large.size.toPx().toFloat())
            // Only the top corners of the path get a radius, as on the banner's own background
            // shape.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .drawPath(
                        createRoundRectPath(bannerLayoutCoordinates, topLeftRadius = cornerRadius, topRightRadius = cornerRadius)
                    )
                    .background(MaterialTheme.colors.overlayBackground)
                    .withTestTag("TutoFirstBetStepTwoDescription")
            ) {
                content()
            }
        },
        {
            ProgressHeader(viewState, onCloseClicked)
            // The weighted spacer pushes the text and the illustration to the bottom of the
            // overlay.
            Spacer(modifier = Modifier.weight(1f))
            // Builds the description from the string resource and the OK hand emoji tag, with a
            // literal string containing a %s placeholder as the third argument.
            RichText(
                getEmojiAnnotatedString(
                    R.string.bet_tutorial_banner_description,
                    EmojiTag.OK_HAND_SIGN_EMOJI_TAG,
                    "Et hop ! Retrouve ton pari dans le panier ! %s"
                ),
                modifier = Modifier
                    .padding(horizontal = Spacing.Xxxlarge.size)
                    .padding(bottom = Spacing.Small.size),
                color = MaterialTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = descriptionStyle,
            )
            // bottomAndBannerHeight is used as a dp value, not pixels; for example 120f plus a
            // Medium spacing of 16.dp gives 136.dp.
            val bottomPadding = Dp(bottomAndBannerHeight + Spacing.Medium.size.value)
            // The bottom padding keeps the image above the space given by bottomAndBannerHeight,
            // and the start padding shifts it right of the center line.
            Image(
                painter = painterResource(R.drawable.bet_tutorial_banner_illustration),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = Spacing.Xxxlarge.size, bottom = bottomPadding),
            )
        },
    )
}
