/*
 * Draws one lazy list row from a list of pairs, choosing a composable by the runtime type of each
 * pair's second value. renderMissionItem chooses between a header and the card path, and
 * renderLargeCard then dispatches on the card's concrete type. Every callback a card exposes leads
 * into the single onAction sink, either through a small wrapper class or through an inline lambda
 * that builds a MissionUiEvent. The list state and the optional vibration helper go only to the
 * card types that take them.
 */
package com.jaldavex.mission.ui

import androidx.compose.foundation.layout.fillMaxWidth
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
 * Rows are looked up by position in items, and the second value of each pair holds the view state
 * to draw; the first value is not read here. vibratorHelper may be null and is passed on
 * unchanged.
 */
class MissionItemsRenderer(
    private val items: List<Pair<Any, Any?>>,
    private val onAction: (MissionUiEvent) -> Unit,
    private val listState: LazyListState,
    private val vibratorHelper: AndroidSdk?
) {
    /**
     * The index must lie inside items, or the list lookup throws. A header gets a title, a terms
     * type and a full-width modifier, and its terms click becomes OnTncClick with the type it
     * reports.
     */
    @Composable
    fun LazyItemScope.renderMissionItem(index: Int) {
        // The cast expects every second value to be a MissionSectionViewState; a null or any other
        // type throws here, before the when is reached.
        val item = items[index].second as MissionSectionViewState
        // Header is checked before large card; a section state that is neither draws nothing, so
        // the row stays empty.
        when (item) {
            is MissionHeaderViewState -> MissionHeader(
                title = item.title,
                type = item.tncType,
                onTncClicked = { type ->
                    onAction(MissionUiEvent.OnTncClick(type))
                },
                // 1 leaves the fraction argument at its default
                modifier = Modifier.fillMaxWidth()
            )

            is LargeCardViewState -> renderLargeCard(item)

            else -> {}
        }
    }

    /**
     * Each branch hands the card its view state plus callbacks. For example, a Safebet CTA click
     * with an identifier and a click position becomes OnSafebetCtaClick carrying both values,
     * while its card click becomes OnCardClick with just the identifier.
     */
    @Composable
    private fun renderLargeCard(viewState: LargeCardViewState) {
        // The first matching is check wins, so order matters only if one state type extends
        // another; any LargeCardViewState that matches no branch falls to else and renders
        // nothing.
        when (viewState) {
            is ZenvazaChallengeLargeCardViewState -> ZenvazaChallengeLargeCard(
                viewState = viewState,
                onCardClicked = ToggleActionFunctionOne(onAction)
            )

            is ZenvazaChallengeSmallCardViewState -> ZenvazaChallengeSmallCard(
                viewState = viewState,
                onCardClicked = ToggleActionFunctionTwo(onAction)
            )

            is LeaderboardLargeCardViewState -> LeaderboardLargeCard(
                viewState = viewState,
                listState = listState,
                vibratorHelper = vibratorHelper,
                onCardClicked = IdentifierActionFunctionFive(onAction),
                onCtaClicked = PositionedActionFunctionThree(onAction),
                onRulesClicked = IdentifierActionFunctionSix(onAction),
                onOptedOutToStartedAnimationFinished = IdentifierActionFunctionSeven(onAction),
            )

            is MasterLargeCardViewState -> MasterLargeCard(
                viewState = viewState,
                listState = listState,
                vibratorHelper = vibratorHelper,
                onCardClicked = { identifier ->
                    onAction(MissionUiEvent.OnCardClick(identifier))
                },
                onCtaClicked = PositionedActionFunction(onAction),
                onRulesClicked = IdentifierActionFunctionOne(onAction)
            )

            is RegularLargeCardViewState -> RegularLargeCard(
                viewState = viewState,
                onAction = onAction,
                listState = listState,
                vibratorHelper = vibratorHelper,
                onCardClicked = IdentifierActionFunctionEight(onAction),
                onCtaClicked = PositionedActionFunctionFour(onAction),
                onRulesClicked = { identifier -> onAction(MissionUiEvent.OnRulesClick(identifier)) },
                onOptedOutToStartedAnimationFinished = { identifier ->
                    onAction(MissionUiEvent.OnOptedOutToStartedAnimationFinish(identifier))
                },
            )

            is SafebetLargeCardViewState -> SafebetLargeCard(
                viewState = viewState,
                listState = listState,
                vibratorHelper = vibratorHelper,
                onCardClicked = { identifier -> onAction(MissionUiEvent.OnCardClick(identifier)) },
                onCtaClicked = { identifier, clickPosition ->
                    onAction(
                        MissionUiEvent.OnSafebetCtaClick(
                            identifier,
                            clickPosition
                        )
                    )
                },
                onRulesClicked = { identifier -> onAction(MissionUiEvent.OnRulesClick(identifier)) },
                onOptedOutToStartedAnimationFinished = { identifier ->
                    onAction(MissionUiEvent.OnOptedOutToStartedAnimationFinish(identifier))
                },
            )

            is AccountActivationCardViewState -> AccountActivationLargeCard(
                viewState = viewState,
                listState = listState,
                onCardClicked = IdentifierActionFunctionTwo(onAction),
                onCtaClicked = PositionedActionFunctionTwo(onAction)
            )

            is FinishedSmallCardViewState -> FinishedSmallCard(
                viewState = viewState,
                onCardClicked = IdentifierActionFunctionThree(onAction)
            )

            is ExpiredSmallCardViewState -> ExpiredSmallCard(
                viewState = viewState,
                onCardClicked = IdentifierActionFunctionFour(onAction)
            )

            else -> {}
        }
    }
}
