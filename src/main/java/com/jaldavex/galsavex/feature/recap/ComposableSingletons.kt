/*
 * Keeps three composable lambdas as fixed values for the bet recap screen: one renders bonus rich
 * text, one renders the odds as a betting tag, and one previews the whole recap with sample data.
 * Callers take these lambdas instead of building new ones inline.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsSize
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import theme.foregroundDefault
import visibility.Visibility

/**
 * As a Kotlin object, each lambda below is created once, on first access, and the same instance is
 * shared by every caller.
 */
internal object ComposableSingletons {
    /**
     * The "BetRecapBonus" tag lets UI tests find this text, and its colour comes from the current
     * MaterialTheme.
     */
    val bonusRecapLambda: @Composable (AnnotatedStringState) -> Unit =
        @Composable { annotatedStringState: AnnotatedStringState ->
            RichText(
                annotatedStringState,
                modifier = Modifier.withTestTag("BetRecapBonus"),
                color = MaterialTheme.colors.foregroundDefault
            )
        }

    /**
     * The odds string is shown exactly as passed, with no formatting here, inside a large-size
     * betting tag.
     */
    val oddsRecapLambda: @Composable (String) -> Unit =
        @Composable { odds: String ->
            BettingTag(
                viewState = BettingTagViewState(
                    odds = odds,
                    specs = BettingTagSpec(
                        size = OddsSize.LARGE
                    )
                ),
                modifier = Modifier.withTestTag(
                    "BetRecapOdds"
                )
            )
        }

    // Preview of the recap content filled with sample values
    val previewLambda: @Composable () -> Unit =
        @Composable {
            // The empty lambda passed as the second argument means any action that argument
            // triggers does nothing in the preview.
            BetSlipRecapContentWithoutModal(
                state = BetSlipRecapViewState(
                    title = BetSlipStrings.title,
                    stakeValue = "10 €",
                    stakeTitle = BetSlipStrings.stakeTitle,
                    potentialWinningsTitle = BetSlipStrings.potentialWinningsTitle,
                    potentialWinningsValue = "12,30 €",
                    potentialWinningsStartValue = "0,00 €",
                    displayOdds = true,
                    odds = Visibility.fromNullable("2,20"),
                    oldOdds = Visibility.fromNullable("1,86")
                ),
                {},
                betRecapDisplayed = true
            )
        }
}
