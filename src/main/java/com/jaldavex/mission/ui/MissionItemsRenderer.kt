package com.jaldavex.mission.ui

import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.mission.presentation.view.account.AccountActivationLargeCard
import com.jaldavex.mission.presentation.view.leaderboard.LeaderboardLargeCard
import com.jaldavex.mission.presentation.view.master.MasterLargeCard
import com.jaldavex.mission.presentation.view.regular.RegularLargeCard
import com.jaldavex.mission.presentation.view.safebet.SafebetLargeCard
import com.jaldavex.mission.presentation.view.zenvaza.ZenvazaChallengeLargeCard
import com.jaldavex.mission.presentation.view.zenvaza.ZenvazaChallengeSmallCard
import com.jaldavex.mission.presentation.view.small.ExpiredSmallCard
import com.jaldavex.mission.presentation.view.small.FinishedSmallCard
import com.jaldavex.sdk.android.AndroidSdk

/**
 * Draws one lazy-list entry from items. Every card reports user actions through the single
 * onAction sink, and listState and vibratorHelper go only to the cards that take them.
 */
class MissionItemsRenderer(
    private val items: List<Pair<Any, Any?>>,
    private val onAction: (MissionUiEvent) -> Unit,
    private val listState: LazyListState,
    private val vibratorHelper: AndroidSdk
) {
    /**
     * index must be a valid position in items, otherwise the lookup throws.
     */
    @Composable
    fun LazyItemScope.renderMissionItem(index: Int) {
        // The cast throws if the second value is null or not a MissionSectionViewState, and the
        // first value is never read here.
        val item = items[index].second as MissionSectionViewState
        // Section types other than a header or a large card draw nothing instead of failing.
        when (item) {
            is MissionHeaderViewState -> showMissionHeader(
                title = item.title,
                tncType = item.tncType,
                onTncClick = { type ->
                    onAction(MissionUiEvent.OnTncClick(type))
                },
                // 1 leaves the fraction argument at its default
                modifier = e1_2.h(Modifier, 0.0f, 1, null)
            )

            is LargeCardViewState -> renderLargeCard(item)

            else -> {}
        }
    }

    /**
     * Private, so cards are only reached through the type check in renderMissionItem.
     */
    @Composable
    private fun renderLargeCard(viewState: LargeCardViewState) {
        // The first matching branch wins, so a subtype placed after its parent type would never
        // reach its own branch. Master and account activation cards get no opt-out animation
        // callback, and Finished and Expired cards get only a dismiss handler that sends
        // DismissEvent. Unmatched types draw nothing.
        when (viewState) {
            is ZenvazaChallengeLargeCardViewState -> ZenvazaChallengeLargeCard(
                viewState = viewState,
                onAction = ToggleActionFunctionOne(onAction)
            )

            is ZenvazaChallengeSmallCardViewState -> ZenvazaChallengeSmallCard(
                viewState = viewState,
                onAction = ToggleActionFunctionTwo(onAction)
            )

            is LeaderboardLargeCardViewState -> LeaderboardLargeCard(
                viewState = viewState,
                listState = listState,
                vibratorHelper = vibratorHelper,
                onCardClick = IdentifierActionFunctionFive(onAction),
                onCtaClick = PositionedActionFunctionThree(onAction),
                onTncClick = IdentifierActionFunctionSix(onAction),
                onCardOptOutToOptedInAnimationFinish = IdentifierActionFunctionSeven(onAction),
            )

            is MasterLargeCardViewState -> MasterLargeCard(
                viewState = viewState,
                listState = listState,
                vibratorHelper = vibratorHelper,
                onCardClick = { identifier ->
                    onAction(MissionUiEvent.OnCardClick(identifier))
                },
                onCtaClick = PositionedActionFunction(onAction),
                onTncClick = IdentifierActionFunctionOne(onAction)
            )

            is RegularLargeCardViewState -> RegularLargeCard(
                viewState = viewState,
                onAction = onAction,
                listState = listState,
                vibratorHelper = vibratorHelper,
                onCardClick = IdentifierActionFunctionEight(onAction),
                onCtaClick = PositionedActionFunctionFour(onAction),
                onTncClick = { identifier -> onAction(MissionUiEvent.OnRulesClick(identifier)) },
                onCardOptOutToOptedInAnimationFinish = { identifier ->
                    onAction(MissionUiEvent.OnOptedOutToStartedAnimationFinish(identifier))
                },
            )

            is SafebetLargeCardViewState -> SafebetLargeCard(
                viewState = viewState,
                listState = listState,
                vibratorHelper = vibratorHelper,
                onCardClick = { identifier -> onAction(MissionUiEvent.OnCardClick(identifier)) },
                onCtaClick = { identifier, clickPosition ->
                    onAction(
                        MissionUiEvent.OnSafebetCtaClick(
                            identifier,
                            clickPosition
                        )
                    )
                },
                onTncClick = { identifier -> onAction(MissionUiEvent.OnRulesClick(identifier)) },
                onCardOptOutToOptedInAnimationFinish = { identifier ->
                    onAction(MissionUiEvent.OnOptedOutToStartedAnimationFinish(identifier))
                },
            )

            is AccountActivationCardViewState -> AccountActivationLargeCard(
                viewState = viewState,
                listState = listState,
                onAccountActivationCtaClick = IdentifierActionFunctionTwo(onAction),
                onAccountActivationCtaButtonPositioned = PositionedActionFunctionTwo(onAction)
            )

            is FinishedSmallCardViewState -> FinishedSmallCard(
                item = viewState,
                onDismissedToEnd = { identifier ->
                    onAction(MissionUiEvent.DismissEvent(identifier))
                }
            )

            is ExpiredSmallCardViewState -> ExpiredSmallCard(
                item = viewState,
                onDismissedToEnd = { identifier ->
                    onAction(MissionUiEvent.DismissEvent(identifier))
                }
            )

            else -> {}
        }
    }
}
