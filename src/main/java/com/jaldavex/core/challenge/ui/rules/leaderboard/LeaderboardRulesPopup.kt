/*
 * Shows the leaderboard rules in a modal titled "How to play" with a single OK button, and passes
 * that button's click and any dismissal straight to the caller's callbacks. The modal body is a
 * tab row driven by the view state's tabRowViewState. For each page, the page index is matched
 * against the ordinals of LeaderboardRuleSection to pick either the conditions list or the rewards
 * list. Each list scrolls vertically on its own and draws one row per item in the order given, so
 * the order is set entirely by whoever builds LeaderboardRulesViewState. Test tags mark the popup
 * and each page for UI tests.
 */
package com.jaldavex.core.challenge.ui.rules.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewards
import com.jaldavex.core.challenge.ui.rules.RulesItem
import com.jaldavex.core.challenge.ui.rules.RulesItemViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.tabs.TabRow
import androidx.compose.ui.res.painterResource
import localization.stringResourceWithPreview
import theme.IconSize
import theme.Spacing
import app.ui.colors.Typography
import theme.secondaryTextColor
import translations.Strings

@Composable
fun LeaderboardRulesPopup(
    viewState: LeaderboardRulesViewState,
    onUpButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The content lambda receives a modifier from BasicModal. It is extended with the popup's test
    // tag rather than replaced, so the layout that BasicModal supplies is kept.
    BasicModal(
        modalViewState = ModalViewStates.BasicContentViewState(
            title = stringResourceWithPreview(Strings.how_to_play, "How to play"),
            upButton = ButtonUiModel.SecondaryButtonUiModel(
                text = stringResourceWithPreview(Strings.ok, "OK")
            )
        ),
        content = {
            LeaderboardRulesModalContent(
                viewState = viewState,
                modifier = it
                    .withTestTag("LeaderboardRulesPopup")
            )
        },
        onUpButtonClick = onUpButtonClick,
        onDismissRequest = onDismissRequest,
    )
}

@Composable
private fun LeaderboardRulesModalContent(
    viewState: LeaderboardRulesViewState,
    modifier: Modifier = Modifier,
) {
    // onPageChanged does nothing, so this composable keeps no record of which tab is selected. Any
    // selection state lives in tabRowViewState or TabRow itself.
    TabRow(
        viewState = viewState.tabRowViewState,
        modifier = modifier,
        onContentChanged = { pages ->
            when (pages.index) {
                // Pages are chosen by index against enum ordinals, so the order of
                // LeaderboardRuleSection constants must match the order of tabs in
                // tabRowViewState. Reordering one without the other puts the wrong list under a
                // tab. Any index past the two known sections renders an empty page.
                LeaderboardRuleSection.CONDITIONS.ordinal -> LeaderboardRulesConditions(
                    viewStates = viewState.conditionsItemViewStates,
                    modifier = Modifier.withTestTag("LeaderboardRulesPopupConditions")
                )

                LeaderboardRuleSection.REWARDS.ordinal -> LeaderboardRulesRewards(
                    viewStates = viewState.rewardsRulesItemViewStates,
                    modifier = Modifier.withTestTag("LeaderboardRulesPopupRewards")
                )

                else -> {}
            }
        },
        onPageChanged = {},
        pageContentAlignment = Alignment.Top,
        beyondBoundsPageCount = 1,
    )
}

/**
 * The conditions page places full-width RulesItem entries Spacing.Small apart. The top padding
 * comes after verticalScroll, so it sits inside the scrolled content and scrolls away with it.
 */
@Composable
private fun LeaderboardRulesConditions(
    viewStates: List<RulesItemViewState>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(top = Spacing.Medium.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list leaves only the top padding visible.
        viewStates.forEach {
            RulesItem(
                viewState = it,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * The rewards page has one fixed-height row per item, with the rank at the start and the rewards
 * at the end. There is no spacing between rows because separators divide them instead.
 */
@Composable
private fun LeaderboardRulesRewards(
    viewStates: List<LeaderboardRulesRewardItemViewState>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(top = Spacing.Medium.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        viewStates.forEachIndexed { index, viewState ->
            if (index > 0) {
                Separator()
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Raw shows its text and Resource shows its image. Any other rank state
                // leaves the slot empty, but the row still shows its rewards.
                when (val rankViewState = viewState.rankViewState) {
                    is LeaderboardRankViewState.Raw -> Text(
                        text = rankViewState.text,
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = Typography.title16Regular()
                    )

                    is LeaderboardRankViewState.Resource -> Image(
                        painter = painterResource(rankViewState.id),
                        contentDescription = null,
                        modifier = Modifier.size(IconSize.Large.value)
                    )

                    else -> {}
                }
                // The weighted spacer takes all leftover width, so the rank keeps its natural size
                // and LeaderboardRewards is pushed against the end edge.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // The item's LeaderboardRewardType is passed through unchanged. A small end inset
                // keeps it off the row edge.
                LeaderboardRewards(
                    viewState = viewState.rewards,
                    textColor = MaterialTheme.colors.secondaryTextColor,
                    modifier = Modifier
                        .padding(end = Spacing.Xxxsmall.value)
                )
            }
        }
    }
}
