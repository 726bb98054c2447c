/*
 * Shows the mission header and a large mission card, then overlays a showcase that highlights one
 * of their elements and explains it for the current onboarding step. Each of five elements reports
 * its on-screen bounds through onPositioned into remembered state. The view state's focusStep
 * chooses which of those bounds the showcase targets and which explanation it shows. Next and
 * close taps go back to the view model, which sends a new focusStep that moves the highlight.
 */
package com.jaldavex.mission.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import com.jaldavex.compose.extensions.onPositioned
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.core.onboarding.ui.OnboardingPanelPosition
import com.jaldavex.core.onboarding.ui.ShowCaseComponent
import com.jaldavex.mission.presentation.view.regular.RegularLargeCard
import com.jaldavex.mission.ui.RegularLargeCardViewState
import com.jaldavex.mission.ui.MissionHeader
import com.jaldavex.mission.ui.tnc.TncTab
import com.jaldavex.mission.ui.onboarding.step.CardStep
import com.jaldavex.mission.ui.onboarding.step.ConditionsStep
import com.jaldavex.mission.ui.onboarding.step.OptInStep
import com.jaldavex.mission.ui.onboarding.step.RewardStep
import com.jaldavex.mission.ui.onboarding.step.RulesStep
import com.jaldavex.toolbar.MainHeaderComponent
import theme.ExtendedSpacing
import theme.screenBackground

@Composable
fun MissionOnboardingScreenComponent(viewModel: MissionOnboardingViewModel) {
    // The view state is collected here, and the view model's methods are passed down as plain
    // callbacks, so the inner composable only reads state and calls lambdas.
    val viewState: MissionOnboardingViewState by viewModel.viewStatesAsState()

    MissionOnboardingScreen(
        viewState = viewState,
        onNextStepClick = viewModel::onLeaveStep,
        onCloseClick = viewModel::onFinishFlow,
    )
}

@Composable
private fun MissionOnboardingScreen(
    viewState: MissionOnboardingViewState,
    modifier: Modifier = Modifier,
    onNextStepClick: (OnboardingStep) -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground),
    ) {
        // Each bounds holder stays null until its element is laid out. Writing a Rect into one
        // triggers recomposition, which re-evaluates focusRect below. remember keeps these values
        // across recompositions.
        val participateButtonRect = remember { mutableStateOf<Rect?>(null) }
        val cardRect = remember { mutableStateOf<Rect?>(null) }
        val conditionRect = remember { mutableStateOf<Rect?>(null) }
        val rewardRect = remember { mutableStateOf<Rect?>(null) }
        val rulesRect = remember { mutableStateOf<Rect?>(null) }

        Column {
            MainHeaderComponent()
            MissionHeader(
                title = viewState.headerTitle,
                type = TncTab.MISSIONS,
                onTncClicked = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ExtendedSpacing.Small.size,
                        top = ExtendedSpacing.Small.size,
                        end = ExtendedSpacing.Small.size
                    ),
                buttonModifier = Modifier.onPositioned {
                    // The header button's bounds are the target for STEP_RULES.
                    rulesRect.value = it
                })
            // The `as` cast requires the state to actually be a RegularLargeCardViewState and
            // throws otherwise.
            RegularLargeCard(
                viewState = viewState.regularLargeCardViewState as RegularLargeCardViewState,
                onAction = {},
                modifier = Modifier
                    .padding(ExtendedSpacing.Small.size)
                    .onPositioned { rect ->
                        cardRect.value = rect
                    },
                buttonModifier = Modifier.onPositioned { rect ->
                    participateButtonRect.value = rect
                },
                rewardModifier = Modifier.onPositioned { rect ->
                    rewardRect.value = rect
                },
                conditionModifier = Modifier.onPositioned { rect ->
                    conditionRect.value = rect
                },
                onCtaClicked = { _, _ ->
                    if (viewState.focusStep == OnboardingStep.STEP_OPTIN) {
                        // Tapping the card's CTA advances the flow only during STEP_OPTIN. In
                        // every other step the tap is ignored, just like the empty onAction and
                        // onTncClicked handlers.
                        onNextStepClick(viewState.focusStep)
                    }
                },
            )
        }

        // This `when` needs no else branch because these five cases cover every OnboardingStep. A
        // new step therefore needs matching branches here, in the content `when` below and in
        // mapStepToPosition.
        val focusRect: Rect? = when (viewState.focusStep) {
            OnboardingStep.STEP_OPTIN -> participateButtonRect.value
            OnboardingStep.STEP_CARD -> cardRect.value
            OnboardingStep.STEP_CONDITIONS -> conditionRect.value
            OnboardingStep.STEP_REWARD -> rewardRect.value
            OnboardingStep.STEP_RULES -> rulesRect.value
        }

        // A null rect means the focused element has not been positioned yet. The overlay is
        // skipped until a layout pass fills the rect in, so the first frame shows no showcase.
        if (focusRect != null) {
            // The Next action passes the step being left, not the next one, which lets the view
            // model work out what comes after it.
            ShowCaseComponent(
                viewState = viewState.missionShowcaseViewState,
                targetRect = focusRect,
                onCloseClick = onCloseClick,
                onNextStepClick = {
                    onNextStepClick(viewState.focusStep)
                },
                explanationPosition = viewState.focusStep.mapStepToPosition(),
            ) { stepModifier ->
                when (viewState.focusStep) {
                    OnboardingStep.STEP_OPTIN -> OptInStep(modifier = stepModifier)
                    OnboardingStep.STEP_CARD -> CardStep(modifier = stepModifier)
                    OnboardingStep.STEP_CONDITIONS -> ConditionsStep(modifier = stepModifier)
                    OnboardingStep.STEP_REWARD -> RewardStep(modifier = stepModifier)
                    OnboardingStep.STEP_RULES -> RulesStep(modifier = stepModifier)
                }
            }
        }

    }

}

/**
 * This sets explanationPosition for each step. STEP_OPTIN, STEP_CONDITIONS and STEP_REWARD map to
 * TOP, while STEP_CARD and STEP_RULES map to BOTTOM.
 */
private fun OnboardingStep.mapStepToPosition(): OnboardingPanelPosition = when (this) {
    OnboardingStep.STEP_OPTIN,
    OnboardingStep.STEP_CONDITIONS,
    OnboardingStep.STEP_REWARD,
    -> OnboardingPanelPosition.TOP

    OnboardingStep.STEP_CARD,
    OnboardingStep.STEP_RULES,
    -> OnboardingPanelPosition.BOTTOM
}
