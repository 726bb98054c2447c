/*
 * Maps a tag's style and size to the colors, text style and dimensions used to draw it. The color
 * getters decorationTint, textColor and backgroundColor switch on type and are @Composable because
 * they read MaterialTheme.colors, so they can only be read during composition. sizeDp, textStyle
 * and height switch on size alone and can be read anywhere. Each getter is an exhaustive when over
 * its enum, so adding a TagStyle or TagSize value fails compilation until every matching getter
 * handles it.
 */
package com.jaldavex.tactics.tags

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.colors.Typography
import theme.IconSize
import theme.Spacing
import tokens.*

data class TagSpecs(
    val type: TagStyle = TagStyle.POSITIVE,
    val size: TagSize = TagSize.SMALL,
    val decoration: TagDecoration = TagDecoration.NoDecoration,
) {
    // Tint for the decoration, matching textColor for most styles; IMPORTANT and SUPER_LIVE
    // differ, taking importantTint and warningTint where textColor gives onSolidContent and
    // warningText.
    val decorationTint
        @Composable get() =
            when (type) {
                // CANCELLED_ALT shares NEUTRAL's tint here and in textColor, although
                // backgroundColor gives the two different fills.
                TagStyle.NEUTRAL, TagStyle.CANCELLED_ALT -> neutralTint(MaterialTheme.colors)
                TagStyle.NEUTRAL_ALT, TagStyle.STRONG_ALT -> neutralAltTint(MaterialTheme.colors)
                TagStyle.POSITIVE_ALT,
                TagStyle.POSITIVE_SOFT,
                TagStyle.POSITIVE_SOFT_ALT,
                -> positiveTint(MaterialTheme.colors)
                TagStyle.WARNING_ALT -> warningTint(MaterialTheme.colors)
                TagStyle.NEGATIVE_ALT -> negativeTint(MaterialTheme.colors)
                TagStyle.INFORMATION_ALT -> informationTint(MaterialTheme.colors)
                TagStyle.IMPORTANT_ALT -> importantAltTint(MaterialTheme.colors)
                // These styles share onSolidContent, the same color textColor gives them, so their
                // decoration and text match.
                TagStyle.CANCELLED,
                TagStyle.STRONG,
                TagStyle.POSITIVE,
                TagStyle.WARNING,
                TagStyle.NEGATIVE,
                TagStyle.INFORMATION,
                TagStyle.SCORE,
                TagStyle.SCORE_ALT,
                TagStyle.CASHOUT,
                TagStyle.CASHOUT_ALT,
                -> onSolidContent(MaterialTheme.colors)
                TagStyle.IMPORTANT -> importantTint(MaterialTheme.colors)
                TagStyle.SUPER_LIVE, TagStyle.SUPER_LIVE_ALT -> warningTint(MaterialTheme.colors)
            }

    // Icon size: only XSMALL gets IconSize.Xsmall, while SMALL, LARGE and XLARGE all resolve to
    // IconSize.Small, so larger tags keep the small icon.
    val sizeDp
        get() =
            when (size) {
                TagSize.XSMALL -> IconSize.Xsmall.dp
                TagSize.SMALL, TagSize.XLARGE, TagSize.LARGE -> IconSize.Small.dp
            }

    val textColor
        @Composable get() =
            when (type) {
                TagStyle.NEUTRAL, TagStyle.CANCELLED_ALT -> neutralText(MaterialTheme.colors)
                TagStyle.NEUTRAL_ALT, TagStyle.STRONG_ALT -> neutralAltText(MaterialTheme.colors)
                TagStyle.POSITIVE_ALT,
                TagStyle.POSITIVE_SOFT,
                TagStyle.POSITIVE_SOFT_ALT,
                -> positiveText(MaterialTheme.colors)
                TagStyle.WARNING_ALT -> warningText(MaterialTheme.colors)
                TagStyle.NEGATIVE_ALT -> negativeText(MaterialTheme.colors)
                TagStyle.INFORMATION_ALT -> informationText(MaterialTheme.colors)
                TagStyle.IMPORTANT_ALT -> importantAltText(MaterialTheme.colors)

                // IMPORTANT joins the onSolidContent group for text, while decorationTint gives it
                // importantTint.
                TagStyle.CANCELLED,
                TagStyle.STRONG,
                TagStyle.POSITIVE,
                TagStyle.WARNING,
                TagStyle.NEGATIVE,
                TagStyle.IMPORTANT,
                TagStyle.INFORMATION,
                TagStyle.SCORE,
                TagStyle.SCORE_ALT,
                TagStyle.CASHOUT,
                TagStyle.CASHOUT_ALT,
                -> onSolidContent(MaterialTheme.colors)

                // SUPER_LIVE styles take warningText here but warningTint for decoration, with
                // superLiveBackground as their fill.
                TagStyle.SUPER_LIVE,
                TagStyle.SUPER_LIVE_ALT,
                -> warningText(MaterialTheme.colors)
            }

    // Text style per size; unlike sizeDp, all four sizes differ, e.g. LARGE uses body14Regular and
    // XLARGE body16Regular.
    val textStyle
        get() =
            when (size) {
                TagSize.XSMALL -> Typography.label10Medium()
                TagSize.SMALL -> Typography.caption12Medium()
                TagSize.XLARGE -> Typography.body16Regular()
                TagSize.LARGE -> Typography.body14Regular()
            }

    // Background fill per style. Six _ALT variants (NEUTRAL_ALT, NEGATIVE_ALT, WARNING_ALT,
    // POSITIVE_ALT, INFORMATION_ALT, STRONG_ALT) share altBackground, whereas CASHOUT, SUPER_LIVE,
    // POSITIVE_SOFT and SCORE use one background for both base and _ALT.
    val backgroundColor
        @Composable get() =
            when (type) {
                TagStyle.INFORMATION -> informationBackground(MaterialTheme.colors)
                TagStyle.CASHOUT -> cashoutBackground(MaterialTheme.colors)
                TagStyle.CASHOUT_ALT -> cashoutBackground(MaterialTheme.colors)
                TagStyle.NEUTRAL -> neutralBackground(MaterialTheme.colors)
                TagStyle.NEUTRAL_ALT -> altBackground(MaterialTheme.colors)
                TagStyle.POSITIVE -> positiveBackground(MaterialTheme.colors)
                TagStyle.WARNING -> warningBackground(MaterialTheme.colors)
                TagStyle.NEGATIVE -> negativeBackground(MaterialTheme.colors)
                TagStyle.IMPORTANT -> importantBackground(MaterialTheme.colors)
                TagStyle.SUPER_LIVE -> superLiveBackground(MaterialTheme.colors)
                TagStyle.SUPER_LIVE_ALT -> superLiveBackground(MaterialTheme.colors)

                TagStyle.POSITIVE_SOFT -> positiveSoftBackground(MaterialTheme.colors)
                TagStyle.POSITIVE_SOFT_ALT -> positiveSoftBackground(MaterialTheme.colors)

                TagStyle.NEGATIVE_ALT -> altBackground(MaterialTheme.colors)
                TagStyle.WARNING_ALT -> altBackground(MaterialTheme.colors)
                TagStyle.POSITIVE_ALT -> altBackground(MaterialTheme.colors)
                TagStyle.INFORMATION_ALT -> altBackground(MaterialTheme.colors)
                TagStyle.IMPORTANT_ALT -> importantAltBackground(MaterialTheme.colors)
                // CANCELLED and CANCELLED_ALT each get their own background, unlike the
                // shared-background pairs.
                TagStyle.CANCELLED -> cancelledBackground(MaterialTheme.colors)
                TagStyle.CANCELLED_ALT -> cancelledAltBackground(MaterialTheme.colors)
                TagStyle.STRONG -> strongBackground(MaterialTheme.colors)
                TagStyle.STRONG_ALT -> altBackground(MaterialTheme.colors)
                TagStyle.SCORE -> scoreBackground(MaterialTheme.colors)
                TagStyle.SCORE_ALT -> scoreBackground(MaterialTheme.colors)
            }
    // Spacing.Xxxsmall for XSMALL, SMALL and XLARGE; LARGE alone resolves to 0.dp.
    val height
        get() =
            when (size) {
                TagSize.XSMALL, TagSize.SMALL, TagSize.XLARGE ->
                    Spacing.Xxxsmall.dp
                TagSize.LARGE -> 0.dp
            }
}
