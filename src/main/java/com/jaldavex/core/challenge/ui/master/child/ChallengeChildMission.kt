/*
 * Draws one child mission card of a challenge, driven entirely by ChallengeChildMissionViewState
 * and the type held in its specs. The type sets the card's height, its column arrangement and
 * whether the card is clickable. The WON type adds a highlight border and a top badge, and the
 * ONGOING type adds a progression bar and conditions under the legend. The three callbacks are
 * only forwarded: onChildClicked goes to the card's clickable, onProgressionFinished to the
 * progression bar and onRulesClicked to the conditions.
 */
package com.jaldavex.core.challenge.ui.master.child

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.conditional
import com.jaldavex.core.challenge.ui.conditions.ChallengeConditions
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBar
import com.jaldavex.tactics.badges.BadgeInline
import com.jaldavex.tactics.badges.BadgeInlineSpecs
import com.jaldavex.tactics.badges.BadgeInlineViewState
import com.jaldavex.tactics.badges.BadgeInlineType
import com.jaldavex.tactics.badges.BadgeShape
import com.jaldavex.tactics.badges.BadgeTypography
import designsystem.Radius
import theme.BaseSpacing as Spacing
import designsystem.borderHighlight
import designsystem.legendTextStyle
import designsystem.surfaceAccent
import designsystem.textPrimary
import localization.localizedString
import resources.Strings

@Composable
fun ChallengeChildMission(
    viewState: ChallengeChildMissionViewState,
    modifier: Modifier = Modifier,
    onRulesClicked: () -> Unit = {},
    onChildClicked: () -> Unit = {},
    onProgressionFinished: () -> Unit = {},
) {
    val type = viewState.specs.type
    val isWon = type == ChallengeChildMissionType.WON
    // Order matters here: the border is laid down before the clip, and the clip comes before
    // background and clickable, so the accent fill and the press area both follow the Large
    // rounded corners.
    val outerModifier = modifier
        .fillMaxWidth()
        .height(type.height)
        .conditional(isWon) {
            // This border is passed to conditional with isWon as its condition, and it uses the
            // same Large radius as the clip so the border and fill corners line up.
            border(
                1.dp,
                MaterialTheme.colors.borderHighlight,
                RoundedCornerShape(Radius.Large.value),
            )
        }
        .clip(RoundedCornerShape(Radius.Large.value))
        .background(MaterialTheme.colors.surfaceAccent)
        .clickable(enabled = type.isOngoing, onClick = onChildClicked)
    Box(modifier = outerModifier) {
        // Box stacks its children, so this badge sits over the top centre of the Column drawn
        // after it.
        if (isWon) {
            BadgeInline(
                viewState = BadgeInlineViewState(
                    text = localizedString(Strings.won, "Gagné !"),
                    specs = BadgeInlineSpecs(
                        BadgeTypography.Regular,
                        BadgeInlineType.NORMAL,
                        BadgeShape.Rounded,
                    ),
                ),
                modifier = modifier.align(Alignment.TopCenter),
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.Small.value),
            verticalArrangement = type.verticalArrangement,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isWon) {
                // This spacer makes room for the badge that overlaps the top of the card in the
                // WON state.
                Spacer(Modifier.height(Spacing.Small.value))
            }
            // The legend is capped at two lines and ends with an ellipsis when longer, so it stays
            // within the card height set by the type.
            Text(
                text = viewState.legend,
                color = MaterialTheme.colors.textPrimary,
                style = legendTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Only ONGOING shows progress and conditions, while WON and any other type show just
            // the legend.
            if (type == ChallengeChildMissionType.ONGOING) {
                ChallengeProgressionBar(
                    viewState.progressionBar,
                    onProgressionFinished = onProgressionFinished,
                    modifier = Modifier
                        .padding(top = Spacing.Small.value),
                )

                ChallengeConditions(
                    modifier = Modifier
                        .padding(top = Spacing.Small.value),
                    viewState = viewState.conditions,
                    onRulesClicked = onRulesClicked,
                )
            }
        }
    }
}
