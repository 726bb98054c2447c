/*
 * Builds the onboarding state machine by pairing each OnboardingVariant with an injected lifecycle
 * object and a transitions object that lists its outgoing events. From Background, AppForegrounded
 * and then StartOnboarding lead to OnboardingStarted. OnboardingDone then drives checks for
 * winnings, betting incidents and automatic withdrawals, each with an optional show state,
 * followed by Mission and OnboardingEnded. Restart reaches Foreground from every state except
 * Background and Foreground, and AppBackgrounded reaches Background from all but Background and
 * the three show states.
 */
package reg.jaldavex.sport.application.onboarding

import com.jaldavex.sdk.statemachine.StateMachine
import reg.jaldavex.sport.application.onboarding.state.AppStartOnboardingState
import reg.jaldavex.sport.application.onboarding.state.BettingIncidentOnboardingState
import reg.jaldavex.sport.application.onboarding.state.DefaultWinningsState
import reg.jaldavex.sport.application.onboarding.state.ForegroundOnboardingState
import reg.jaldavex.sport.application.onboarding.state.InitialWinningsState
import reg.jaldavex.sport.application.onboarding.state.OnboardingRouteState
import reg.jaldavex.sport.application.onboarding.state.PaymentApprovalOnboardingState
import reg.jaldavex.sport.application.onboarding.state.ValidatedWinningsState
import reg.jaldavex.sport.application.onboarding.state.WinningsCheckState
import reg.jaldavex.sport.application.onboarding.state.WithdrawalDisplayOnboardingState
import reg.jaldavex.sport.application.onboarding.state.WithdrawalDisplayUserState

/**
 * The eleven constructor parameters give one lifecycle object for each defined state and are used
 * only as arguments to defineState.
 */
class OnboardingStateMachine(
    private val backgroundStateLifecycle: ForegroundOnboardingState,
    private val foregroundStateLifecycle: WinningsCheckState,
    private val checkWinningsStateLifecycle: InitialWinningsState,
    private val showWinningsStateLifecycle: ValidatedWinningsState,
    private val checkAutomaticWithdrawalStateLifecycle: WithdrawalDisplayOnboardingState,
    private val showAutomaticWithdrawalStateLifecycle: WithdrawalDisplayUserState,
    private val missionStateLifecycle: OnboardingRouteState,
    private val onboardingStartedStateLifecycle: AppStartOnboardingState,
    private val onboardingEndedStateLifecycle: DefaultWinningsState,
    private val checkBettingIncidentStateLifecycle: BettingIncidentOnboardingState,
    private val showBettingIncidentStateLifecycle: PaymentApprovalOnboardingState,
) {
    /**
     * Stays null until initStateMachine runs; each later call builds a new machine and overwrites
     * the previous one.
     */
    private var stateMachine: StateMachine? = null

    companion object

    // Registers every state with its lifecycle and its outgoing transitions.
    fun initStateMachine() {
        // Background is the start state, so AppForegrounded must come before StartOnboarding can
        // match; the string is the name given to the machine.
        stateMachine = StateMachine.create(OnboardingVariant.Background, "AppStateMachine") {
            // Every target used by the transitions objects is one of the variants defined in this
            // block.
            defineState(OnboardingVariant.Background, backgroundStateLifecycle, BackgroundTransitions)
            defineState(OnboardingVariant.Foreground, foregroundStateLifecycle, ForegroundTransitions)
            defineState(OnboardingVariant.OnboardingStarted, onboardingStartedStateLifecycle, OnboardingStartedTransitions)
            defineState(OnboardingVariant.CheckWinnings, checkWinningsStateLifecycle, CheckWinningsTransitions)
            defineState(OnboardingVariant.ShowWinnings, showWinningsStateLifecycle, ShowWinningsTransitions)
            defineState(OnboardingVariant.CheckBettingIncident, checkBettingIncidentStateLifecycle, CheckBettingIncidentTransitions)
            defineState(OnboardingVariant.ShowBettingIncident, showBettingIncidentStateLifecycle, ShowBettingIncidentTransitions)
            defineState(
                OnboardingVariant.CheckAutomaticWithdrawal,
                checkAutomaticWithdrawalStateLifecycle,
                CheckAutomaticWithdrawalTransitions,
            )
            defineState(
                OnboardingVariant.ShowAutomaticWithdrawal,
                showAutomaticWithdrawalStateLifecycle,
                ShowAutomaticWithdrawalTransitions,
            )
            defineState(OnboardingVariant.Mission, missionStateLifecycle, MissionTransitions)
            defineState(OnboardingVariant.OnboardingEnded, onboardingEndedStateLifecycle, OnboardingEndedTransitions)
        }
    }
}
