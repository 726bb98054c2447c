package com.jaldavex.mission.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.jaldavex.mission.presentation.view.account.AccountActivationLargeCard
import com.jaldavex.mission.presentation.view.regular.RegularLargeCard
import com.jaldavex.mission.presentation.view.safebet.SafebetLargeCard
import com.jaldavex.mission.presentation.view.small.ExpiredSmallCard
import com.jaldavex.mission.presentation.view.small.FinishedSmallCard
import com.jaldavex.mission.presentation.view.zenvaza.ZenvazaChallengeLargeCard
import com.jaldavex.sdk.android.AndroidSdk

/**
 * Draws one mission section with its card composable; sections with no card composable draw nothing.
 */
@Composable
fun MissionItem(
    viewState: MissionSectionViewState,
    onAction: (MissionUiEvent) -> Unit,
    listState: LazyListState,
    vibratorHelper: AndroidSdk?,
) {
    when (viewState) {
        is MissionHeaderViewState -> MissionHeader(
            title = viewState.title,
            type = viewState.tncType,
            onTncClicked = { type -> onAction(MissionUiEvent.OnTncClick(type)) }
        )

        is RegularLargeCardViewState -> RegularLargeCard(
            viewState = viewState,
            onAction = onAction,
            listState = listState,
            vibratorHelper = vibratorHelper,
            onCardClicked = { id -> onAction(MissionUiEvent.OnCardClick(id)) },
            onCtaClicked = { id, position -> onAction(MissionUiEvent.OnRegularCtaClick(id, position)) },
            onRulesClicked = { id -> onAction(MissionUiEvent.OnRulesClick(id)) },
            onOptedOutToStartedAnimationFinished = { id -> onAction(MissionUiEvent.OnOptedOutToStartedAnimationFinish(id)) },
        )

        is SafebetLargeCardViewState -> SafebetLargeCard(
            viewState = viewState,
            listState = listState,
            vibratorHelper = vibratorHelper,
            onCardClicked = { id -> onAction(MissionUiEvent.OnCardClick(id)) },
            onCtaClicked = { id, position -> onAction(MissionUiEvent.OnSafebetCtaClick(id, position)) },
            onRulesClicked = { id -> onAction(MissionUiEvent.OnRulesClick(id)) },
            onOptedOutToStartedAnimationFinished = { id -> onAction(MissionUiEvent.OnOptedOutToStartedAnimationFinish(id)) },
        )

        is AccountActivationCardViewState -> AccountActivationLargeCard(
            viewState = viewState,
            listState = listState,
            onCardClicked = { id -> onAction(MissionUiEvent.OnCardClick(id)) },
            onCtaClicked = { id, position -> onAction(MissionUiEvent.OnAccountActivationCtaClick(id, position)) },
        )

        is ZenvazaChallengeLargeCardViewState -> ZenvazaChallengeLargeCard(
            viewState = viewState,
            onCardClicked = { id, hasAnyEligibleBet -> onAction(MissionUiEvent.OnZenvazaCardClick(id, hasAnyEligibleBet)) }
        )

        is FinishedSmallCardViewState -> FinishedSmallCard(
            viewState = viewState,
            onCardClicked = { id -> onAction(MissionUiEvent.OnSmallCardClick(id)) }
        )

        is ExpiredSmallCardViewState -> ExpiredSmallCard(
            viewState = viewState,
            onCardClicked = { id -> onAction(MissionUiEvent.OnSmallCardClick(id)) }
        )

        else -> Unit
    }
}
