/*
 * Hosts the missions screen as a Compose view whose theme wraps a navigation host with a challenge
 * destination and a reward-game webview destination, both fed by fields injected in onCreate. A
 * header view model is built lazily. It is scoped to the activity or to this component, depending
 * on whether its class extends ActivityBaseViewModel. The init block forces that view model to be
 * created once this lifecycle and then the host activity's lifecycle reach ON_CREATE. Injection
 * must happen before composition, since every injected field is lateinit.
 */
package com.jaldavex.mission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.melneto.ui.MelneToCallbacks
import com.jaldavex.feature.melneto.ui.RewardGameWebviewViewModel
import com.jaldavex.feature.melneto.ui.melneToWebviewDestination
import com.jaldavex.mission.MissionNavigator
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.navigation.BaseActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import app.mission.injectorForFragment
import javax.inject.Inject
import app.errors2.reportThrowable

abstract class MissionsFragment : BaseActivity() {

    /**
     * Filled by injectMissions in onCreate, like the other injected fields; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var missionNavigator: MissionNavigator

    @Inject
    lateinit var viewModelFactory: MissionListViewModel.MissionsScreen

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var vibratorHelper: AndroidSdk

    @Inject
    lateinit var rewardGameWebviewViewModelFactory: RewardGameWebviewViewModel.RewardGameWebviewViewModelFactory

    @Inject
    lateinit var rewardGameAnalytics: MelneToCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Populates the lateinit fields that the composition built in onCreateView passes to its
        // destinations.
        injectorForFragment().injectMissions(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            TacticsTheme {
                ChallengeNavigation()
            }
        }
    }

    // Header view model, scoped to the activity when it is an ActivityBaseViewModel
    private val mainHeaderViewModelDelegate: Lazy<MainHeaderViewModel> = lazy {
        // True only when MainHeaderViewModel subclasses ActivityBaseViewModel; then the activity
        // supplies the lifecycle, the store and the arguments (its intent extras), otherwise this
        // component supplies its own.
        val activityScoped = ActivityBaseViewModel::class.java.isAssignableFrom(MainHeaderViewModel::class.java)
        val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
        val storeOwner: ViewModelStoreOwner = if (activityScoped) requireActivity() else this
        val arguments = if (activityScoped) requireActivity().intent.extras else this.arguments

        // The factory runs only when the chosen store holds no MainHeaderViewModel yet; an
        // instance already stored there is returned unchanged.
        val viewModel = ViewModelProvider(
            storeOwner,
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // Reaching this point is reported as an error, yet creation continues with a
                    // default JaldavexToolbarConfiguration.
                    IllegalStateException(
                            "Header Activity ViewModel has not been properly instantiated by the activiy and misses " +
                                "appropriate configuration"
                        ).reportThrowable()

                    val toolbarConfiguration = JaldavexToolbarConfiguration()
                    @Suppress("UNCHECKED_CAST")
                    return mainHeaderViewModelFactory.create(toolbarConfiguration) as T
                }
            }
        ).get(MainHeaderViewModel::class.java)
            ?: error("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")

        // An activity-scoped instance observes the activity lifecycle; otherwise the observer is
        // added to each view lifecycle owner published through viewLifecycleOwnerLiveData.
        if (viewModel is LifecycleObserver) {
            if (activityScoped) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(
                    this,
                    Observer {
                        it.lifecycle.addObserver(viewModel)
                    }
                )
            }
        }

        viewModel
    }

    // Creates the header view model once the host activity reaches ON_CREATE
    init {
        // Two chained one-shot observers: the first waits for this component's ON_CREATE and then
        // registers on the activity, and each one removes itself so the chain runs once.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lifecycle.removeObserver(this)

                        val activity = requireActivity()
                        // If the activity is already past CREATED, the lifecycle registry replays
                        // ON_CREATE to the new observer at once, so creation still happens.
                        activity.lifecycle.addObserver(
                            object : LifecycleEventObserver {
                                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                    if (event == Lifecycle.Event.ON_CREATE) {
                                        activity.lifecycle.removeObserver(this)
                                        // Reading value runs the lazy initializer, so the header
                                        // view model exists whether or not the composition reads
                                        // it.
                                        mainHeaderViewModelDelegate.let { lazy ->
                                            lazy.value
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
    }

    @Composable
    private fun ChallengeNavigation() {
        // The controller is remembered across recompositions, and the graph starts on
        // ChallengeRoute.route.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = ChallengeRoute.route
        ) {
            challengeDestination(
                viewModelFactory = viewModelFactory,
                vibratorHelper = vibratorHelper,
                missionNavigator = missionNavigator,
                headerViewModel = mainHeaderViewModel,
                navigationController = navController
            )
            // Finishing the webview pops it off the back stack; the showReward callback ignores
            // both arguments.
            this.melneToWebviewDestination(
                rewardGameWebviewViewModelFactory = rewardGameWebviewViewModelFactory,
                analytics = rewardGameAnalytics,
                finish = {
                    navController.popBackStack()
                },
                showReward = { _, _ -> }
            )
        }
    }

    /**
     * Every read goes through the same lazy delegate, so the initializer runs at most once.
     */
    private val mainHeaderViewModel: MainHeaderViewModel
        get() = mainHeaderViewModelDelegate.value
}
