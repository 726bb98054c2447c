/*
 * Builds fixed example renderings of the AlriTor content and its tag, each held as a composable
 * lambda in one object with hard-coded text, odds and flags. Four lambdas call AlriTorContent with
 * an AlriTorState.JalveDor state, live ALT odds of "1,33" and a no-op quitEditBetMode, and vary
 * only the labels, the no-tax flag and the launch animation. The divider lambda wraps the winnings
 * lambda in a Surface rather than building its own state. No state is shared or changed, so the
 * lambdas can be invoked in any order.
 */
package com.jaldavex.feature.alritor.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.jaldavex.feature.alritor.ui.AlriTorAnimationState
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorStyle
import com.jaldavex.feature.alritor.ui.ExclusionEvent
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsType
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagDecoration
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import config.ResourceIds
import text.stringResourceWithPreview
import theme.BaseSpacing as Spacing
import theme.dividerColor

object AlriTorComponentKt2 {

    /**
     * The AnimatedVisibilityScope receiver means this can only be invoked inside an
     * animated-visibility content block. The label comes from the noTaxHeader resource, with the
     * literal string passed as the fallback to stringResourceWithPreview, and is drawn as an
     * extra-small important-alt tag with the left-arrow icon.
     */
    val tagLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Tag(
            viewState = TagViewState(
                text = stringResourceWithPreview(ExclusionEvent.noTaxHeader, "Bez Podatku"),
                specs = TagSpecs(TagStyle.IMPORTANT_ALT, TagSize.XSMALL, TagDecoration.ResourceIcon(ResourceIds.leftArrow)),
            ),
        )
    }

    /**
     * Baseline case: no launch animation and no no-tax flag, so JalveDor uses its defaults for
     * both.
     */
    val oddsLambda = @Composable {
        AlriTorContent(
            viewState = AlriTorState.JalveDor(
                topText = "Marseille",
                bottomText = "Résultat du match",
                oddsViewState = BettingTagViewState(
                    odds = "1,33",
                    specs = BettingTagSpec(
                        version = OddsType.ALT,
                        isLive = true,
                    ),
                ),
            ),
            quitEditBetMode = {},
        )
    }

    /**
     * The only lambda here that sets displayNoTaxTag to true; the winnings amount is a fixed
     * string, not computed from the odds.
     */
    val winningsLambda = @Composable {
        AlriTorContent(
            viewState = AlriTorState.JalveDor(
                topText = "Winnings : 13,30 €",
                bottomText = "Simple (1)",
                oddsViewState = BettingTagViewState(
                    odds = "1,33",
                    specs = BettingTagSpec(
                        version = OddsType.ALT,
                        isLive = true,
                    ),
                ),
                displayNoTaxTag = true,
            ),
            quitEditBetMode = {},
        )
    }

    // Winnings banner on a surface with rounded top corners only
    val dividerLambda = @Composable {
        // winningsLambda is read when this runs, so any change to it also changes this banner; the
        // colour is the theme's dividerColor.
        Surface(
            color = MaterialTheme.colors.dividerColor,
            shape = RoundedCornerShape(topStart = Spacing.Large.value, topEnd = Spacing.Large.value),
            content = winningsLambda,
        )
    }

    /**
     * Same text and odds as oddsLambda, plus a launch animation state of SUPER_SUB with 1.
     */
    val liveLambda = @Composable {
        AlriTorContent(
            viewState = AlriTorState.JalveDor(
                topText = "Marseille",
                bottomText = "Résultat du match",
                oddsViewState = BettingTagViewState(
                    odds = "1,33",
                    specs = BettingTagSpec(
                        version = OddsType.ALT,
                        isLive = true,
                    ),
                ),
                // GUESS: a launched animation is the super sub one.
                launchAnimationState = AlriTorAnimationState(AlriTorStyle.SUPER_SUB, 1),
            ),
            quitEditBetMode = {},
        )
    }

    /**
     * Identical to liveLambda except for its longer bottomText.
     */
    val fullTimeLambda = @Composable {
        AlriTorContent(
            viewState = AlriTorState.JalveDor(
                topText = "Marseille",
                bottomText = "Résultat du match (avant fin du temps réglementaire)",
                oddsViewState = BettingTagViewState(
                    odds = "1,33",
                    specs = BettingTagSpec(
                        version = OddsType.ALT,
                        isLive = true,
                    ),
                ),
                // GUESS: a launched animation is the super sub one.
                launchAnimationState = AlriTorAnimationState(AlriTorStyle.SUPER_SUB, 1),
            ),
            quitEditBetMode = {},
        )
    }
}
