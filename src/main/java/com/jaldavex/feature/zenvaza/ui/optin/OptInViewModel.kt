/*
 * Drives the opt-in screen for a challenge. It listens to the parent ZenvazaViewModel's state
 * stream, and on each OptedOut state it stores the match date and rebuilds the view state through
 * OptInViewStateMapper. User actions come in through handleAction. An opt-in click runs
 * OptInZenvazaChallengeUseCase, which locks the bottom button while the call runs, then sends a
 * navigation effect on success or unlocks the button on failure. lastRefreshTime is the one
 * mutable field, shared by the subscription, the timer building and the opt-in result.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.OptInZenvazaChallengeUseCase
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.helpers.Clock
import icons.IconResources
import state.StringResource
import app.dorvelix.MatchState
import strings.StringResources
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Starts in a loading view state with the bottom button disabled; the button is enabled only once
 * the first OptedOut state has been mapped.
 */
class OptInViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val optInZenvazaChallengeUseCase: OptInZenvazaChallengeUseCase,
    private val converter: OptInViewStateMapper,
    private val nowProvider: Clock,
    private val analyticsManager: ZenvazaAnalytics
) : SimpleBaseViewModel<OptInViewState, OptInEvent2>(
    appContext = appContext,
    initialViewState = OptInViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            rightButtonIcon = IconResources.CLOSE,
            isLeftButtonVisible = true,
            isRightButtonVisible = true,
        ),
        bottomCtaViewState = TopCurveButtonViewState(
            text = StringResource.Singular(StringResources.OPT_IN_CTA),
            isEnabled = false,
        ),
    ),
    savedStateHandle = savedStateHandle,
) {

    /**
     * Holds the match date from the latest OptedOut state. Until such a state arrives it stays
     * zero, so checkSnoozeActive returns true for any non-negative clock reading.
     */
    private var lastRefreshTime = Duration.ZERO

    init {
        // Only OptedOut states pass the filter, so the cast in map cannot fail; all other states
        // leave the view state unchanged.
        addDisposable(
            zenvazaViewModel.stateStream
                .filter { state -> state is MatchState.OptedOut }
                .map { it as MatchState.OptedOut }
                .subscribe { matchState ->
                    lastRefreshTime = matchState.matchDate.milliseconds
                    // lastRefreshTime is assigned just above so that both checkSnoozeActive calls
                    // here compare the new match date, not the previous one. For example, a match
                    // date of 5,000 ms with the clock at 4,000 ms gives 1,000 ms, which is above
                    // zero, so both the timer and isMatchLive get false.
                    updateViewState {
                        it.copy(
                            toolbarViewState = it.toolbarViewState.copy(
                                logoUrl = matchState.logoUrl
                            ),
                            zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                            isLoadingVisible = false,
                            timerViewState = converter.buildTimer(matchState, checkSnoozeActive()),
                            eventDisplayViewState = converter.buildEventDisplay(matchState),
                            descriptionsViewState = converter.buildDescriptions(matchState),
                            amountsViewState = converter.buildRewardCards(matchState),
                            identifier = matchState.identifier,
                            bottomCtaViewState = it.bottomCtaViewState.copy(isEnabled = true),
                            hasAnyEligibleBet = matchState.hasAnyEligibleBet,
                            isMatchLive = checkSnoozeActive(),
                        )
                    }
                },
        )
    }

    // True once the stored time is no later than the current time.
    private fun checkSnoozeActive() =
        lastRefreshTime - nowProvider.now().time.milliseconds <= Duration.ZERO

    private fun onCloseClicked() {
        analyticsManager.trackTooltipChallengeClicked()
        sendEffect(OptInEvent2.Dismiss.INSTANCE)
    }

    /**
     * The button is disabled and shows loading as soon as the call is subscribed, before any
     * result, which blocks repeated taps. On success it stays locked while a navigation effect is
     * sent; on error it is unlocked so the user can try again.
     */
    private fun optIn(challengeId: String, hasAnyEligibleBet: Boolean) {
        addDisposable(
            optInZenvazaChallengeUseCase.execute(challengeId)
                .doOnSubscribe {
                    analyticsManager.trackZenvazaOptinCta(challengeId)
                    updateViewState {
                        it.copy(bottomCtaViewState = it.bottomCtaViewState.copy(isEnabled = false, isLoading = true))
                    }
                }
                .subscribe(
                    {
                        // Users with an eligible bet go to scorer details, carrying the current
                        // snooze check; other users get the plain confirmation.
                        if (hasAnyEligibleBet) {
                            sendEffect(OptInEvent2.GoToScorerDetails(checkSnoozeActive()))
                        } else {
                            sendEffect(OptInEvent2.Confirm.INSTANCE)
                        }
                    },
                    {
                        updateViewState {
                            it.copy(bottomCtaViewState = it.bottomCtaViewState.copy(isEnabled = true, isLoading = false))
                        }
                    }
                )
        )
    }

    override fun onDestroying() {
        super.onDestroying()
        analyticsManager.trackOpenScreen("Zenvaza/Optin")
    }

    fun handleAction(action: OptInEvent) {
        when {
            action == OptInEvent.OnOptInDismiss -> zenvazaViewModel.handleAction(ZenvazaAction.Close)
            action == OptInEvent.OnOptInRetry -> onCloseClicked()
            action == OptInEvent.OnOptInInfoClick -> zenvazaViewModel.handleAction(ZenvazaAction.Retry)
            action is OptInEvent.OnOptInClick -> {
                optIn(action.challengeId, action.hasAnyEligibleBet)
            }
        }
    }

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): OptInViewModel
    }

}
