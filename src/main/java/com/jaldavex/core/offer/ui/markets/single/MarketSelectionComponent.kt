/*
 * Draws one market selection: the market name on the left, the odds control pinned to the right,
 * and an optional trend progress bar under the name. The row's height comes from the odds specs. A
 * click on the odds goes to one of two callbacks, chosen by whether the odds specs type is
 * SUSPENDED. The normal callback gets the selection id, the market id and an offset built by
 * OffsetUtils.offsetByHalfSize from the value the click lambda receives and the current Context.
 */
package com.jaldavex.core.offer.ui.markets.single

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.offer.ui.markets.MarketText
import com.jaldavex.tactics.odds.BettingOdds
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.progressbars.ProgressBar
import com.jaldavex.tactics.progressbars.ProgressBarSpecs
import com.jaldavex.tactics.progressbars.ProgressBarType
import app.ui.format.OffsetUtils
import theme.ExtendedSpacing

@Composable
fun MarketSelectionComponent(
    viewState: MarketSelectionViewState,
    onSelectionClick: (Long, Long, IntOffset) -> Unit,
    onSuspendedSelectionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The height follows the odds size, and the text and odds are centred vertically against the
    // parent, so the row is exactly as tall as the odds control.
    ConstraintLayout(
        modifier
            .height(viewState.oddsViewState.specs.getSize())
            .withTestTag("MarketSingleSelection")
    ) {
        // The progressBar reference is only constrained when trendProgress passes ifVisible, so it
        // can stay unused.
        val (text, progressBar, odds) = createRefs()

        // Chaining text and odds lets the text take the width left of the odds instead of
        // overlapping it.
        createHorizontalChain(text, odds)

        MarketText(
            viewState.name,
            Modifier
                .constrainAs(text) {
                    start.linkTo(parent.start)
                    end.linkTo(odds.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints stretches the text from the parent start to the odds
                    // start, and the end padding keeps a gap before the odds.
                    width = Dimension.fillToConstraints
                }
                .padding(end = ExtendedSpacing.Small.size)
        )

        // The bar is composed only inside the ifVisible block, and that block's lambda argument
        // becomes the second argument of the TRENDS specs.
        viewState.trendProgress.ifVisible {
            ProgressBar(
                progressBarSpecs = ProgressBarSpecs(ProgressBarType.TRENDS, it),
                modifier =
                Modifier
                    .constrainAs(progressBar) {
                        start.linkTo(parent.start)
                        // Ending at text.end gives the bar the same span as the name column; with
                        // only a bottom link it sits at the bottom edge.
                        end.linkTo(text.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .padding(end = ExtendedSpacing.Small.size)
            )
        }

        // LocalContext.current can only be read during composition, so it is captured here for the
        // non-composable click lambda.
        val context: Context = LocalContext.current

        BettingOdds(
            viewState.oddsViewState,
            {
                // A suspended selection cannot be picked, so it gets its own callback
                if (viewState.oddsViewState.specs.type == OddsTrend.SUSPENDED) {
                    onSuspendedSelectionClick()
                } else {
                    // The selection id goes first and the market id second, matching the (Long,
                    // Long, IntOffset) order of onSelectionClick.
                    onSelectionClick(
                        viewState.selectionId,
                        viewState.marketId,
                        OffsetUtils.offsetByHalfSize(it, context)
                    )
                }
            },
            Modifier.constrainAs(odds) {
                // The odds set no width, so they keep their own size at the end and the text fills
                // whatever remains.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}
