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
import com.jaldavex.compose.extensions.IfNotNull
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.DigestViewState.DigestToDisplay
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateDestination
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateRoute
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewModel
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanDestination
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanPresenter
import com.jaldavex.feature.login.ui.digest.iban.IbanDigestDestination
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsDestination
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsPresenter
import com.jaldavex.feature.login.ui.digest.limits.LimitsDigestDestination
import com.jaldavex.feature.login.ui.digest.tnc.DigestTncDestination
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
import digestnone.registerDestination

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
    val viewStates = viewModel.viewStatesAsState()

    DigestView(
        viewState = viewStates.value,
        onAction =
            viewModel::onAction,
        digestContent = {
            val navController = rememberNavController()

            // The first step is already shown as the start destination of the NavHost.
            var firstDigest by remember { mutableStateOf(true) }
            LaunchedEffect(key1 = viewStates.value.digestToDisplay) {
                // The NavHost already opens on the current step through startDestination, so the
                // first run only clears the flag; navigating here too would stack the same route a
                // second time.
                if (firstDigest) {
                    firstDigest = false
                } else {
                    // Later step changes replace the whole back stack, so the new step is the only
                    // entry and back never returns to an earlier step.
                    navController.navigate(viewStates.value.digestToDisplay.getStepTitle()) {
                        clearBackStack()
                    }
                }

                // This check runs on every key change, including the first, so a digest that opens
                // directly on IdentityDocument also emits a retry.
                if (viewStates.value.digestToDisplay == DigestToDisplay.IdentityDocument) {
                    viewModel.emitRetry()
                }
            }

            NavHost(
                navController = navController,
                startDestination = viewStates.value.digestToDisplay.getStepTitle(),
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
            ) {
                // Every route that getStepTitle can return must be registered in this graph, or
                // navigating to it fails at runtime.
                DigestBirthdateDestination(viewModel, digestBirthdateViewModelFactory)
                DigestIbanDestination(viewModel, digestIbanViewModelFactory)
                DigestLimitsDestination(
                    viewModel,
                    frBasicLimitsViewModel,
                    plBasicLimitsViewModel,
                    digestLimitsViewModelFactory,
                )
                DigestTncDestination(viewModel, digestTncViewModelFactory)
                registerDestination(this)
            }
        },
    )

    // System back closes the whole digest instead of stepping back, since earlier steps are
    // removed from the back stack.
    BackHandler {
        viewModel.onAction(action = DigestAction.Close)
    }
}

/**
 * None and IdentityDocument share one route, so switching between them restarts the effect but
 * navigates to the route already shown.
 */
private fun DigestToDisplay.getStepTitle(): String {
    return when (this) {
        DigestToDisplay.Iban -> IbanDigestDestination.route
        DigestToDisplay.Tnc -> TncDigestDestination.route
        DigestToDisplay.Limits -> LimitsDigestDestination.route
        DigestToDisplay.Birthdate -> DigestBirthdateRoute.route
        DigestToDisplay.None -> DigestNone.route
        DigestToDisplay.IdentityDocument -> DigestNone.route
    }
}

// Removes every previous step from the back stack when moving to the next one.
private fun NavOptionsBuilder.clearBackStack() {
    // Inclusive also removes the start destination, so nothing from earlier steps is left under
    // the new entry.
    popUpTo(0) {
        inclusive = true
    }
}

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
                // The step content and the buttons share the scrolling card, so a long step pushes
                // the submit button down rather than covering it.
                digestContent.invoke()
                Button(
                    onClick = { onAction(DigestAction.SubmitDigest) },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Small.dp)
                            .withTestTag("LimitsButtonSubmit"),
                    viewState = viewState.submitButtonViewState,
                )
                // This second button is only composed while its view state is non-null.
                IfNotNull(viewState.ibanEasyPeasyButtonViewState) { state ->
                    Button(
                        onClick = { onAction(DigestAction.IbanEasyPeasy) },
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
        // The modal is composed only while its state is non-null; a missing negative action makes
        // the negative callback do nothing.
        IfNotNull(viewState.modalViewState) { state ->
            BasicModal(viewState = state.viewState,
                onPositive = {
                    onAction(state.positiveButtonAction)
                },
                onNegative = {
                    state.negativeButtonAction?.let { onAction(it) }
                },
                onDismiss = {
                    onAction(DigestDismiss)
                })
        }
    }
}
