/*
 * Registers the challenge route in a Compose navigation graph and binds it to a
 * MissionListViewModel held in that back stack entry's ViewModelStore. A disposable effect calls
 * onCreated, forwards the entry's resume and pause events to the view model, and calls
 * clearStopResources when it leaves composition. The screen is drawn by MissionScreenComponent.
 * One-shot UI actions from the view model become MissionNavigator calls, an in-graph navigation to
 * the reward game route, or a claim animation. The claim animation runs through the header view
 * model and reports its completion back to the mission view model as a UI event.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.feature.melneto.ui.RewardGameWebviewRoute
import com.jaldavex.mission.MissionNavigator
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.sdk.extension.fragmentActivity
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.MainHeaderViewModel

/**
 * All parameters are captured by the destination lambda, so the same factory, navigator, header
 * view model and controller serve every visit to this route.
 */
fun NavGraphBuilder.challengeDestination(
    viewModelFactory: MissionListViewModel.MissionsScreen,
    vibratorHelper: AndroidSdk,
    missionNavigator: MissionNavigator,
    headerViewModel: MainHeaderViewModel,
    navigationController: NavController,
) {
    composable(
        route = ChallengeRoute.route,
    ) { backStackEntry ->
        // View model scoped to the back stack entry, built by the injected factory
        val viewModel: MissionListViewModel =
            ViewModelProvider(
                backStackEntry.viewModelStore,
                object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
                    // The key, model class and SavedStateHandle are ignored, so the created view
                    // model never receives the saved state of the entry.
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        // The cast is unchecked, so a factory returning another type would fail
                        // only where the result is used as a MissionListViewModel.
                        @Suppress("UNCHECKED_CAST")
                        return viewModelFactory.create() as T
                    }
                },
            ).get(MissionListViewModel::class.java)
        // Forwards composition and resume/pause events of the entry to the view model
        DisposableEffect(viewModel.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
                    else -> Unit
                }
            }
            // The effect key is the view model's class, which never changes here, so onCreated
            // runs only when the entry enters composition, not on each recomposition.
            viewModel.onCreated()
            backStackEntry.lifecycle.addObserver(observer)
            // The observer is removed on dispose, so lifecycle events stop reaching the view model
            // once the destination leaves composition.
            onDispose {
                viewModel.clearStopResources()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }
        val context = LocalContext.current
        // Without a FragmentActivity the destination draws nothing and handles no effects, though
        // the lifecycle effect above is already registered.
        val activity = context.fragmentActivity ?: return@composable
        MissionScreenComponent(
            viewModel,
            vibratorHelper,
        )
        viewModel.observeViewEffects { effect ->
            when (effect) {
                is MissionUiAction.NavigateTo -> missionNavigator.openMissionDeeplink(activity, effect.mission)
                is MissionUiAction.NavigateToMasterMission ->
                    missionNavigator.openMasterMission(activity, effect.missionId)

                is MissionUiAction.NavigateToLeaderboardRanking -> missionNavigator.openLeaderboard(
                    activity,
                    effect.leaderboardId
                )

                is MissionUiAction.ShowGlobalTnc -> missionNavigator.openPublicWebPage(activity, effect.url)
                is MissionUiAction.AnimateClaim -> launchParticleBalance(
                    activity,
                    viewModel,
                    headerViewModel,
                    effect.balanceType,
                    effect.amount,
                    effect.clickPosition,
                    effect.animationResourceId
                )

                // These actions carry no data and are matched as single objects, without an is
                // check.
                MissionUiAction.NoPayloadActionOne -> missionNavigator.openLogin(activity)
                MissionUiAction.NoPayloadActionTwo -> missionNavigator.openDocumentsHomeWithNotice(activity)
                MissionUiAction.NoPayloadActionThree -> missionNavigator.openMissionOnboardingPopin(activity)
                is MissionUiAction.NavigateToZenvazaChallenge ->
                    missionNavigator.openZenvaza(activity, effect.zenvazaInputs)

                is MissionUiAction.NavigateToInAppTicketing ->
                    missionNavigator.openPublicWebPage(activity, effect.url)

                is MissionUiAction.NavigateToGame -> navigationController
                    .navigateIfResumed(
                        backStackEntry,
                        RewardGameWebviewRoute.buildRoute(
                            effect.url,
                            effect.trackingIdentifier,
                            effect.gameOrigin
                        )
                    )
            }
        }
    }
}

/**
 * Both callbacks are handed to the header view model, which decides whether and when they run. A
 * null balanceType is passed on unchanged.
 */
private fun launchParticleBalance(
    activity: FragmentActivity,
    viewModel: MissionListViewModel,
    headerViewModel: MainHeaderViewModel,
    balanceType: BalanceType?,
    amount: Double,
    clickPosition: PointF,
    animationRes: Int
) {
    // The first callback receives the animation's end position and starts ParticlesActivity, which
    // moves from the tap point to that position using animationRes.
    headerViewModel.animateBalance(
        balanceType,
        amount,
        { endPosition ->
            activity.startActivity(
                ParticlesActivity.createIntent(
                    activity,
                    clickPosition,
                    endPosition,
                    animationRes
                )
            )
        },
        {
            // Completion goes back through handleAction, so any state change after a claim stays
            // inside the mission view model.
            viewModel.handleAction(MissionUiEvent.OnClaimComplete)
        }
    )
}
