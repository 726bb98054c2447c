/*
 * Draws one item as a single column: a header block, then the list of selections. The header holds
 * a trophy icon, a timer, a number badge built from eventId, the scoreboard and a separator, and
 * it is drawn only when isFromMatchPage is false. The selections view follows with a fixed height
 * of 176dp, so it keeps the same size whether or not the header is present. The odds-click
 * callback is passed down to VelvaRoSelectionsView unchanged, and viewState.backgroundColor fills
 * the whole column.
 */
package com.jaldavex.feature.velvaro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import com.jaldavex.core.scoreboard.ui.component.ScoreboardTimerComponent
import com.jaldavex.core.scoreboard.ui.component.scoreboardHeight
import com.jaldavex.tactics.badges.BadgeInline
import com.jaldavex.tactics.badges.BadgeInlineSpecs
import com.jaldavex.tactics.badges.BadgeInlineType
import com.jaldavex.tactics.badges.BadgeInlineViewState
import com.jaldavex.tactics.badges.BadgeShape
import com.jaldavex.tactics.badges.BadgeTypography
import com.jaldavex.tactics.separators.Separator

import designsystem.Spacing
import designsystem.headerIcon
import resources.R

/**
 * Stateless: everything drawn comes from viewState, and the only outward path is
 * onVelvaRoOddsClicked, which this function never calls itself.
 */
@Composable
fun VelvaRoItemComponent(
    viewState: VelvaRoViewState,
    onVelvaRoOddsClicked: (String, IntOffset) -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is chained onto the caller's modifier, so it covers both the header and the
    // selections area.
    Column(
        modifier = modifier
            .background(color = viewState.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When isFromMatchPage is true, the whole header is skipped and only the 176dp selections
        // view remains.
        if (!viewState.isFromMatchPage) {
            // Box children stack in declaration order. The icon, the timer and the full-width
            // column below all share the same top-left origin unless they are aligned otherwise.
            Box(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(id = R.drawable.icon_trophy),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.headerIcon),
                )
                // One spacing value sets three things: the timer's top and end padding, the gap
                // between the column's rows, and the scoreboard's horizontal inset. Changing it
                // moves all three.
                val spacing = Spacing.Small
                // The timer sits in the top-end corner, pushed in by spacing. The trophy icon at
                // top-start has no padding.
                ScoreboardTimerComponent(
                    viewState.timerViewState,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = spacing.size, end = spacing.size),
                )
                // spacedBy puts spacing.size between the badge, the scoreboard and the separator
                // only, with none before the first or after the last.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(spacing.size),
                ) {
                    // The badge is built from viewState.eventId. Tests look it up by the
                    // "VelvaRoNumber" tag.
                    BadgeInline(
                        BadgeInlineViewState(
                            viewState.eventId.toString(),
                            BadgeInlineSpecs(
                                type = BadgeInlineType.NORMAL,
                                size = BadgeTypography.Regular,
                                alignment = BadgeShape.Rounded,
                            ),
                        ),
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .withTestTag("VelvaRoNumber"),
                    )
                    // The height is fixed to scoreboardHeight before padding is applied. The
                    // horizontal padding therefore narrows the content to the full width minus two
                    // spacing.size, without changing the height.
                    ScoreboardComponent(
                        viewState.scoreboardViewState,
                        Modifier
                            .fillMaxWidth()
                            .height(scoreboardHeight)
                            .padding(horizontal = spacing.size),
                    )
                    Separator(
                        type = viewState.separatorType
                    )
                }
            }
        }
        // hasTwoSelections is forwarded as hasAdditionalSpace. The 176dp height is set before the
        // horizontal padding, so the padding narrows the content but does not change that height.
        VelvaRoSelectionsView(
            viewState = viewState.selectionsViewState,
            onVelvaRoOddsClicked = onVelvaRoOddsClicked,
            hasAdditionalSpace = viewState.hasTwoSelections,
            modifier = Modifier
                .height(176.dp)
                .padding(horizontal = Spacing.Small.size)
        )
    }
}
