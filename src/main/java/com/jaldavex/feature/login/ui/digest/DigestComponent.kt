/*
 * Runs the login digest as a series of steps in Compose. DigestComponent reads the view model's
 * state and hosts a NavHost whose current route follows the state's digestToDisplay. DigestView
 * draws the shared frame: a logo header, a scrolling card holding the step content with a submit
 * button and an optional second button, and an optional modal. Buttons, the modal and the back
 * press all send actions back to the view model, and the next state it emits drives what is shown.
 * Each step change clears the navigation back stack, so only the current step stays on it.
 */
package com.jaldavex.feature.login.ui.digest

import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.DigestViewState.DigestToDisplay
import com.jaldavex.feature.login.ui.digest.birthdate.birthdateDestination
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateRoute
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewModel
import com.jaldavex.feature.login.ui.digest.iban.ibanDestination
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanPresenter
import com.jaldavex.feature.login.ui.digest.iban.IbanDigestDestination
import com.jaldavex.feature.login.ui.digest.limits.limitsDestination
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsPresenter
import com.jaldavex.feature.login.ui.digest.limits.LimitsDigestDestination
import com.jaldavex.feature.login.ui.digest.tnc.tncDestination
import com.jaldavex.feature.login.ui.digest.tnc.DigestTncViewModel
import com.jaldavex.feature.login.ui.digest.tnc.TncDigestDestination
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.toolbar.LogoHeaderComponent
import designsystem.Radius
import theme.BaseSpacing as Spacing
import designsystem.cardBackground
import designsystem.containerBackground
import digest.DigestNone
import digest.registerDestination
import visibility.Visibility

/**
 * Wires the view model into each step destination. The step factories and the two basic limits
 * view models go straight to the destination builders, and DigestView receives the NavHost as its
 * card content.
 */
@Suppress("LongMethod")
@Composable
fun DigestComponent(
    viewModel: DigestViewModel,
    digestTncViewModelFactory: DigestTncViewModel.DigestTncViewModelCreator,
    digestBirthdateViewModelFactory: DigestBirthdateViewModel.DigestBirthdateViewModelFactory,
    digestIbanViewModelFactory: DigestIbanPresenter.DigestIbanPresenterFactory,
    digestLimitsViewModelFactory: DigestLimitsPresenter.Factory,
    frBasicLimitsViewModel: FrBasicLimitsViewModel,
    plBasicLimitsViewModel: PlBasicLimitsViewModel,
) {
    // When this State changes, the lambdas below that read .value recompose, and the
    // LaunchedEffect restarts whenever digestToDisplay gets a new value.
    val viewStates = viewModel.viewStatesAsState()

    DigestView(
        viewState = viewStates.value,
        onAction =
            viewModel::handleAction,
        digestContent = {
            val navController = rememberNavController()

            // The first step is already shown as the start destination of the NavHost.
            var firstDigest by remember { mutableStateOf(true) }
            LaunchedEffect(key1 = viewStates.value.digestToDisplay) {
                // firstDigest is kept with remember, so it survives recomposition. If
                // digestContent leaves composition and comes back, the flag starts as true again
                // and the first effect run skips navigation once more.
                if (firstDigest) {
                    firstDigest = false
                } else {
                    // Uses the same route strings as startDestination. For example, a change from
                    // Iban to Tnc navigates to TncDigestDestination's route.
                    navController.navigate(viewStates.value.digestToDisplay.getStepTitle()) {
                        clearBackStack()
                    }
                }

                // This check runs on every key change, including the first run, so both starting
                // on IdentityDocument and moving to it call openHelp. Because IdentityDocument
                // maps to DigestNone's route, the NavHost goes to that route.
                if (viewStates.value.digestToDisplay == DigestToDisplay.IdentityDocument) {
                    viewModel.openHelp()
                }
            }

            NavHost(
                navController = navController,
                startDestination = viewStates.value.digestToDisplay.getStepTitle(),
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
            ) {
                // Every route that getStepTitle can return has to be registered by one of these
                // builders, or startDestination and navigate cannot resolve it.
                birthdateDestination(viewModel, digestBirthdateViewModelFactory)
                ibanDestination(viewModel, digestIbanViewModelFactory)
                limitsDestination(
                    viewModel,
                    frBasicLimitsViewModel,
                    plBasicLimitsViewModel,
                    digestLimitsViewModelFactory,
                )
                tncDestination(viewModel, digestTncViewModelFactory)
                registerDestination()
            }
        },
    )

    // The back press does not step back through the digest; it always sends Close so the view
    // model decides the outcome. Earlier steps are already popped by clearBackStack.
    BackHandler {
        viewModel.handleAction(action = DigestAction.Close.INSTANCE)
    }
}

/**
 * The when has no else branch, so adding a DigestToDisplay value will not compile until it is
 * given a route here. None and IdentityDocument share DigestNone's route.
 */
private fun DigestToDisplay.getStepTitle(): String {
    return when (this) {
        DigestToDisplay.Iban -> IbanDigestDestination.instance.route
        DigestToDisplay.Tnc -> TncDigestDestination.instance.route
        DigestToDisplay.Limits -> LimitsDigestDestination.instance.route
        DigestToDisplay.Birthdate -> DigestBirthdateRoute.INSTANCE.route
        DigestToDisplay.None -> DigestNone.INSTANCE.route
        DigestToDisplay.IdentityDocument -> DigestNone.INSTANCE.route
    }
}

// Removes every previous step from the back stack when moving to the next one.
private fun NavOptionsBuilder.clearBackStack() {
    // With inclusive set, the pop range takes in its target too, which leaves the step being
    // navigated to as the only entry.
    popUpTo(0) {
        inclusive = true
    }
}

/**
 * Stateless layout. What it shows comes from viewState and digestContent, and all user input
 * leaves through onAction.
 */
@Suppress("LongMethod")
@Composable
fun DigestView(
    viewState: DigestViewState,
    onAction: (action: DigestAction) -> Unit,
    digestContent: @Composable () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.containerBackground)
                .withTestTag("DigestLoginContainerView"),
    ) {
        LogoHeaderComponent()
        // Only this inner column scrolls, so the logo header stays fixed while long step content
        // and the buttons scroll beneath it.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp)
                        .clip(RoundedCornerShape(Radius.Large.dp))
                        .background(MaterialTheme.colors.cardBackground)
                        .padding(Spacing.Small.dp),
            ) {
                // The step content sits above the buttons inside the same card. The submit button
                // is always present, and its look comes from submitButtonViewState.
                digestContent.invoke()
                Button(
                    onClick = { onAction(DigestAction.SubmitDigest.INSTANCE) },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Small.dp)
                            .withTestTag("LimitsButtonSubmit"),
                    viewState = viewState.submitButtonViewState,
                )
                // The second button appears only when ifVisible runs its block, which receives the
                // inner button state.
                viewState.easyPeasyButtonViewState.ifVisible { state ->
                    Button(
                        onClick = { onAction(DigestAction.ClickEasyPeasy.INSTANCE) },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.Small.dp)
                                .withTestTag("IbanEasyPeasyButton"),
                        viewState = state,
                    )
                }
            }
        }
        // The cast only supplies a type argument, which is erased at runtime, so no type check
        // happens at this point. The modal is placed after the scrolling column, outside the card.
        // Its down button sends an action only when negativeButtonAction is non-null, so that
        // button does nothing otherwise.
        @Suppress("UNCHECKED_CAST")
        (viewState.modalViewState as Visibility<DigestModalViewState>).ifVisible { state ->
            BasicModal(modalViewState = state.basicModalViewState,
                onUpButtonClick = {
                    onAction(state.positiveButtonAction)
                },
                onDownButtonClick = {
                    state.negativeButtonAction?.let { onAction(it) }
                },
                onDismissRequest = {
                    onAction(DigestDismiss.INSTANCE)
                })
        }
    }
}
