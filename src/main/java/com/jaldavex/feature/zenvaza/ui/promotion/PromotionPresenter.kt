/*
 * Drives the promotion screen's PromotionViewState from the shared ZenvazaViewModel and from user
 * actions. In init it subscribes to the view model's state stream. For every OptedOut state it
 * fills in the toolbar logo, the box, the goal scorer, the formatted reward and the identifier.
 * handleAction routes each PromotionAction to one of three paths: closing through the shared view
 * model, tracking a tooltip click and emitting an effect, or running the opt-in use case while the
 * CTA shows loading. Every Rx subscription is registered with addDisposable, so its lifetime
 * follows the base view model.
 */
package com.jaldavex.feature.zenvaza.ui.promotion

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.dorvelix.MatchState
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.OptInZenvazaChallengeUseCase
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import state.StringResource

/**
 * Presenter for the promotion screen. The bottom CTA starts disabled and is enabled only once the
 * shared Zenvaza stream emits an OptedOut state.
 */
class PromotionPresenter @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val analyticsManager: ZenvazaAnalytics,
    private val optInZenvazaChallengeUseCase: OptInZenvazaChallengeUseCase,
    private val challengeAmountConverter: AmountStateFactory,
) : SimpleBaseViewModel<PromotionViewState, PromotionEvent>(
    appContext,
    PromotionViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            leftButtonIcon = designsystem.R.drawable.ic_navigation_off_light,
            isRightButtonVisible = true,
            isLogoVisible = true,
        ),
        bottomCtaViewState = TopCurveButtonViewState(
            text = StringResource.Singular(translations.R.string.zenvaza_promotion_cta),
            isEnabled = false,
        ),
    ),
    savedStateHandle,
) {
    /**
     * Read once from the saved state, falling back to an empty string when the key is absent. It
     * is used only as the payload of PromotionEvent.Default after a successful opt-in, not as the
     * identifier passed to optIn.
     */
    private val betIdentifier: String = savedStateHandle.get<String>(BET_IDENTIFIER_KEY) ?: ""
    /**
     * Also read once, but it is copied into the view state on each OptedOut emission rather than
     * at construction, so the initial state keeps the default goalScorer until the stream first
     * emits.
     */
    private val goalScorer = savedStateHandle.get<String>(GOAL_SCORER_KEY) ?: ""

    init {
        // States other than OptedOut are dropped, so the cast after filter cannot fail. Each
        // OptedOut emission overwrites the listed fields and reads zenvazaBox from the view model
        // at that moment. It sets isEnabled to true but leaves isLoading untouched. The reward
        // amount goes through createAmountState, and only the resulting amount string is kept as
        // claimable.
        zenvazaViewModel.stateStream
            .filter { it is MatchState.OptedOut }
            .map { it as MatchState.OptedOut }
            .subscribe { state ->
                updateViewState { currentState ->
                    currentState.copy(
                        toolbarViewState = currentState.toolbarViewState.copy(logoUrl = state.logoUrl),
                        zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                        bottomCtaViewState = currentState.bottomCtaViewState.copy(isEnabled = true),
                        goalScorer = goalScorer,
                        claimable = challengeAmountConverter.createAmountState(state.guessReward.amount).amount,
                        identifier = state.identifier
                    )
                }
            }
            .addDisposable()
    }

    companion object {
        /**
         * These keys are shared by createArguments and the savedStateHandle reads above; changing
         * one side without the other leaves the fields falling back to empty.
         */
        private const val BET_IDENTIFIER_KEY = "bet_identifier_key"
        private const val GOAL_SCORER_KEY = "goal_scorer_key"

        /**
         * Builds the argument map for this screen. Its keys are exactly the ones the constructor
         * reads, so the map must reach the SavedStateHandle unchanged.
         */
        fun createArguments(
            betIdentifier: String,
            goalScorer: String
        ): Map<String, String> {
            return mapOf(
                BET_IDENTIFIER_KEY to betIdentifier,
                GOAL_SCORER_KEY to goalScorer,
            )
        }
    }

    /**
     * Dagger supplies the remaining constructor parameters; callers pass only the saved state and
     * the shared view model, in that order.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): PromotionPresenter
    }

    /**
     * Closing is not handled here; it is forwarded as ZenvazaAction.Close to the shared view
     * model.
     */
    private fun close() {
        zenvazaViewModel.handleAction(ZenvazaAction.Close)
    }

    private fun onOptInClicked() {
        // Only tracks the click and emits the TooltipClicked effect; the view state is not
        // changed.
        analyticsManager.trackTooltipChallengeClicked()
        sendEffect(PromotionEvent.TooltipClicked)
    }

    private fun optIn(identifier: String) {
        // doOnSubscribe runs before the request starts, so the CTA stays disabled and shows
        // loading for the whole call, which blocks a second tap. A Started result emits
        // PromotionEvent.Default with the saved betIdentifier. Any other MatchState, or an error,
        // restores the CTA through enableBottomCta.
        optInZenvazaChallengeUseCase.execute(identifier)
            .doOnSubscribe {
                analyticsManager.trackZenvazaOptinCta(identifier)
                updateViewState { currentState ->
                    currentState.copy(
                        bottomCtaViewState = currentState.bottomCtaViewState.copy(isEnabled = false, isLoading = true),
                    )
                }
            }
            .subscribe(
                { challenge ->
                    if (challenge is MatchState.Started) {
                        sendEffect(PromotionEvent.Default(betIdentifier))
                    } else {
                        enableBottomCta()
                    }
                },
                {
                    enableBottomCta()
                },
            ).addDisposable()
    }

    /**
     * Counterpart of the loading state set in optIn: it clears isLoading and re-enables the CTA in
     * the same update.
     */
    private fun enableBottomCta() {
        updateViewState { currentState ->
            currentState.copy(
                bottomCtaViewState = currentState.bottomCtaViewState.copy(isEnabled = true, isLoading = false),
            )
        }
    }

    override fun onDestroying() {
        // The screen-open event is tracked after the base teardown has run, when the presenter is
        // destroyed.
        super.onDestroying()
        analyticsManager.trackOpenScreen("Zenvaza/Optin/Upsell")
    }

    fun handleAction(action: PromotionAction) {
        // ClickOnOdds and ClickOnTooltip both close. Refresh goes to the tooltip tracking path.
        // ClickOnSuspendedOdds starts the opt-in with the identifier carried by the action.
        when (action) {
            is PromotionAction.ClickOnOdds -> {
                close()
            }
            is PromotionAction.Refresh -> {
                onOptInClicked()
            }
            is PromotionAction.ClickOnTooltip -> {
                close()
            }
            is PromotionAction.ClickOnSuspendedOdds -> {
                optIn(action.identifier)
            }
        }
    }
}
