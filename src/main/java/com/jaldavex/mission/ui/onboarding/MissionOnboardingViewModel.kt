/*
 * Runs a five-step guided tour over a sample mission card. The constructor builds a fixed
 * opted-out card and focuses the opt-in step. Each onLeaveStep call then records the next step's
 * event and moves the showcase highlight forward, in the order opt-in, card, conditions, reward,
 * rules. The card content stays as built; only focusStep and the showcase spec change per step.
 * Leaving the rules step or calling onFinishFlow emits Dismissed, with a completed or aborted
 * event respectively.
 */
package com.jaldavex.mission.ui.onboarding

import missions.MissionsTracker
import android.content.Context
import mission.card.LargeCardTopContentViewState
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.core.challenge.ui.amount.AmountFormatter
import com.jaldavex.core.onboarding.ui.ShowcaseSpecs
import com.jaldavex.core.onboarding.ui.ShowcaseViewState
import com.jaldavex.mission.MissionAnimationResources
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.ui.RegularLargeCardViewState
import com.jaldavex.mission.ui.reward.RewardViewState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import app.regulation3.RegulationLimits
import state.LegacyVisibilityState
import app.mission.mapping.MissionStatus
import app.providers2.Clock
import viewmodel.BaseViewModelFactory

class MissionOnboardingViewModel(
    appContext: Context,
    systemWrapper: Clock,
    private val analyticsManager: MissionsTracker,
    private val currencyFormatter: CurrencyFormatter,
    private val challengeAmountConverter: AmountFormatter,
    private val regulationBehavior: RegulationLimits
) : ActivityBaseViewModel<MissionOnboardingViewState, MissionOnboardingDestination>(
    appContext,
    MissionOnboardingViewState()
) {
    init {
        // The header is the opt-in string followed by a fixed "(1)", and no later step changes it.
        // Progression starts at 20 and each step adds 20, reaching 100 at the rules step. The
        // reward shows the regulation maximum bet through the amount formatter, the minimum stake
        // shows the regulation minimum bet with two decimals, and the minimum odds are fixed at
        // 1.6.
        updateViewState {
            it.copy(
                headerTitle = "${getString(MissionStrings.optinTitle)} (1)",
                focusStep = OnboardingStep.STEP_OPTIN,
                missionShowcaseViewState = ShowcaseViewState(
                    progression = 20,
                    specs = ShowcaseSpecs(
                        targetRadius = Spacing.Medium.dp,
                        targetExtraPaddingEnd = -ExtendedSpacing.Small.dp
                    )
                ),
                regularLargeCardViewState = RegularLargeCardViewState(
                    status = MissionStatus.OPTED_OUT,
                    isOptedOutContentVisible = true,
                    optedOutContentAlpha = 1f,
                    backgroundImageUrl = "file:///android_asset/challenge_onboarding_fake_background.png",
                    largeCardTopContentViewState = LargeCardTopContentViewState(
                        isTimerVisible = true,
                        timerValue = (systemWrapper.now() + challengeDuration).milliseconds,
                        iconRes = MissionAnimationResources.icoSuper,
                        title = AnnotatedStringState(
                            getString(MissionStrings.cardTitle)
                        )
                    ),
                    missionCardContentViewState = MissionCardContentViewState(
                        label = LegacyVisibilityState(true, AnnotatedStringState(getString(MissionStrings.cardDescription))),
                        rewardViewState = RewardViewState.Freebet(
                            amount = challengeAmountConverter.format(regulationBehavior.maxBetAmount)
                        ),
                        // GUESS: the sample card's opt-in button (the opt-in step's target) reads the opt-in title.
                        cta = LegacyVisibilityState(true, AnnotatedStringState(getString(MissionStrings.optinTitle))),
                        isConditionsVisible = true,
                        minStake = currencyFormatter.formatAmount(AmountFormat.TWO_DECIMALS, regulationBehavior.minBetAmount),
                        minOdds = OddsFormatter.formatAmount(1.6)
                    )
                )
            )
        }
        // Tracked after the initial state is set, once per view model construction.
        analyticsManager.trackTutorialStepOptin()
    }

    /**
     * The caller must pass the currently focused step, because the argument, not the stored
     * focusStep, selects the transition. Each branch tracks the event of the step being entered.
     */
    fun onLeaveStep(fromStep: OnboardingStep) {
        when (fromStep) {
            OnboardingStep.STEP_OPTIN -> {
                analyticsManager.trackTutorialStepCard()
                // Each branch builds a fresh ShowcaseSpecs, so any padding it leaves out falls
                // back to the ShowcaseSpecs default instead of carrying over. Here the opt-in
                // step's negative end padding is dropped.
                updateViewState { previousState ->
                    previousState.copy(
                        focusStep = OnboardingStep.STEP_CARD,
                        missionShowcaseViewState = ShowcaseViewState(
                            progression = 40,
                            specs = ShowcaseSpecs(
                                targetRadius = Spacing.Large.dp
                            )
                        )
                    )
                }
            }
            OnboardingStep.STEP_CARD -> {
                analyticsManager.trackTutorialStepConditions()
                updateViewState { previousState ->
                    val smallSpacing = ExtendedSpacing.Small
                    previousState.copy(
                        focusStep = OnboardingStep.STEP_CONDITIONS,
                        missionShowcaseViewState = ShowcaseViewState(
                            progression = 60,
                            specs = ShowcaseSpecs(
                                targetRadius = Spacing.Large.dp,
                                targetExtraPaddingTop = smallSpacing.dp,
                                targetExtraPaddingBottom = smallSpacing.dp,
                                targetExtraPaddingStart = smallSpacing.dp,
                            )
                        )
                    )
                }
            }
            OnboardingStep.STEP_CONDITIONS -> {
                analyticsManager.trackTutorialStepReward()
                updateViewState { previousState ->
                    previousState.copy(
                        focusStep = OnboardingStep.STEP_REWARD,
                        missionShowcaseViewState = ShowcaseViewState(
                            progression = 80,
                            specs = ShowcaseSpecs(
                                targetRadius = Spacing.Medium.dp
                            )
                        )
                    )
                }
            }
            OnboardingStep.STEP_REWARD -> {
                analyticsManager.trackTutorialStepRules()
                // In this branch smallSpacing holds ExtendedSpacing.Xsmall, not Small as in the
                // card branch.
                updateViewState { previousState ->
                    val smallSpacing = ExtendedSpacing.Xsmall
                    previousState.copy(
                        focusStep = OnboardingStep.STEP_RULES,
                        missionShowcaseViewState = ShowcaseViewState(
                            progression = 100,
                            specs = ShowcaseSpecs(
                                targetRadius = Spacing.Small.dp,
                                targetExtraPaddingTop = smallSpacing.dp,
                                targetExtraPaddingBottom = smallSpacing.dp,
                            )
                        )
                    )
                }
            }
            // No state change happens here: focusStep stays at STEP_RULES, and the activity is
            // only asked to close.
            OnboardingStep.STEP_RULES -> {
                analyticsManager.trackTutorialCompleted()
                sendEffect(MissionOnboardingDestination.Dismissed)
            }
        }
    }

    /**
     * Can be called from any step. It emits the same Dismissed effect as leaving the rules step,
     * so only the tracked event tells an abort from a completion.
     */
    fun onFinishFlow() {
        analyticsManager.trackTutorialStepAborted()
        sendEffect(MissionOnboardingDestination.Dismissed)
    }

    private companion object {
        /**
         * Two days in milliseconds: 2 × 24 × 3600 × 1000 = 172,800,000. The card timer is now()
         * plus this value, read once at construction; a clock reading of 1,000 gives 172,801,000,
         * which is turned into a Duration in milliseconds.
         */
        private val challengeDuration = TimeUnit.MILLISECONDS.convert(2, TimeUnit.DAYS)
    }

    interface Factory : BaseViewModelFactory<MissionOnboardingViewModel>
}
