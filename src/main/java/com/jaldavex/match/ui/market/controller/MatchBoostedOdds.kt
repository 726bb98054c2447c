/*
 * Stacks boosted-odds entries into what reads as one continuous card: a rounded top cap, each
 * entry on the card background, separators between entries and a rounded bottom cap. Shape and
 * colour come only from modifiers on each child, so the column itself draws nothing. For three
 * entries the order is cap, entry, separator, entry, separator, entry, cap; one entry gets both
 * caps and no separator, and an empty list emits nothing at all.
 */
package com.jaldavex.match.ui.market.controller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.boost.ui.BoostedOddsViewState
import com.jaldavex.feature.peltarix.ui.match.MatchBoostedOddsComponent
import com.jaldavex.tactics.separators.Separator
import androidx.compose.ui.unit.IntOffset
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.cardBackground

@Composable
fun MatchBoostedOdds(
    viewStates: List<BoostedOddsViewState.Match>,
    onBoostedOddsClick: (Long, IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        viewStates.forEachIndexed { index, viewState ->
            // Rounded top cap of the card before the first item
            if (index == 0) {
                // clip comes before background so the fill is cut to the rounded top corners;
                // swapping the two would paint square corners.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ExtendedSpacing.Small.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = Spacing.Large.dp,
                                topEnd = Spacing.Large.dp,
                            ),
                        )
                        .background(
                            color = MaterialTheme.colors.cardBackground,
                        ),
                )
            }
            // Background is applied before padding, so the horizontal inset is also filled with
            // card colour and the card edge stays flush; the click callback goes to every entry
            // unchanged.
            MatchBoostedOddsComponent(
                viewState,
                onBoostedOddsClick,
                Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.cardBackground)
                    .padding(
                        horizontal = ExtendedSpacing.Small.dp,
                    ),
            )
            // Rounded bottom cap after the last item, separators in between
            if (index == viewStates.lastIndex) {
                // Mirrors the top cap with rounded bottom corners, relying on the same
                // clip-then-background order.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ExtendedSpacing.Small.dp)
                        .clip(
                            RoundedCornerShape(
                                bottomStart = Spacing.Large.dp,
                                bottomEnd = Spacing.Large.dp,
                            ),
                        )
                        .background(
                            color = MaterialTheme.colors.cardBackground,
                        ),
                )
            } else {
                // Background precedes the vertical padding, so the gap around the separator line
                // stays card-coloured instead of showing what lies behind the card.
                Separator(
                    Modifier
                        .background(color = MaterialTheme.colors.cardBackground)
                        .padding(
                            vertical = ExtendedSpacing.Small.dp,
                        )
                        .fillMaxWidth(),
                )
            }
        }
    }
}
