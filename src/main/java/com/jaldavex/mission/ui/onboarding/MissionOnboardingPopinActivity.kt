/*
 * Shows the mission onboarding pop-in and routes its result: Dismissed finishes the pop-in and
 * opens the full onboarding through MissionNavigator, while Confirmed only finishes it. onCreate
 * injects the navigator and factory, sets the themed Compose content, subscribes to view effects
 * and then calls dismiss() on the view model. The view model comes from the class's own
 * lazyViewModel, which as a member takes precedence over the file-level extension of the same
 * name. Both versions follow the same pattern: a saved-state factory whose model is created at the
 * latest on ON_CREATE.
 */
package com.jaldavex.mission.ui.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.mission.MissionNavigator
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import app.mission.injectorForActivity
import javax.inject.Inject

class MissionOnboardingPopinActivity : LocalizedActivity() {

    @Inject
    lateinit var missionNavigator: MissionNavigator

    @Inject
    lateinit var viewModelFactory: MissionOnboardingPopinViewModel.ViewModelFactory

    private val viewModel: MissionOnboardingPopinViewModel by lazyViewModel {
        viewModelFactory.create()
    }

    /**
     * Closes the pop-in without calling super and without going through the view model.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before viewModel is read, because its lazy initializer calls the lateinit
        // viewModelFactory.
        injectorForActivity().injectMissionOnboardingPopin(this)

        // Both values zero: no animation for this screen opening or for the screen behind it.
        overridePendingTransition(0, 0)

        setContent {
            TacticsTheme {
                MissionOnboardingPopinScreenComponent(viewModel)
            }
        }

        // Subscribed before the dismiss() call below, so the handler is already in place when that
        // call is made.
        viewModel.observeViewEffectsOnActivity(this) { result ->
            if (result == MissionOnboardingPopinResult.Dismissed) {
                // The pop-in is finished before the full onboarding opens, so it does not stay in
                // the back stack beneath it.
                finish()
                missionNavigator.openMissionOnboarding(this)
            } else if (result == MissionOnboardingPopinResult.Confirmed) {
                finish()
            }
        }

        viewModel.dismiss()
    }

    // Builds the view model lazily through a saved-state factory and forces its creation on ON_CREATE.
    private inline fun <reified VM : ViewModel> lazyViewModel(crossinline createViewModel: () -> VM): Lazy<VM> {
        val viewModelLazy = lazy {
            // Uses this activity as the saved-state owner and its intent extras as default
            // arguments; createViewModel never receives the handle.
            val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    createViewModel() as T
            }
            // checkNotNull throws IllegalStateException naming the class if nothing comes back; an
            // already stored model of this class is returned without calling createViewModel.
            val viewModel = checkNotNull(ViewModelProvider(this, factory)[VM::class.java]) {
                "The ViewModel cannot be provided: ${VM::class.java}"
            }
            if (viewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(viewModel as LifecycleObserver)
            }
            viewModel
        }
        // Forces creation once the lifecycle reaches ON_CREATE, then removes itself so it runs
        // once.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
        return viewModelLazy
    }
}

/**
 * Lazily provides a saved-state aware view model; it is created at the latest when the activity reaches ON_CREATE.
 */
private inline fun <reified VM : ViewModel> FragmentActivity.lazyViewModel(crossinline provider: () -> VM): Lazy<VM> {
    val activity = this
    val viewModelLazy = lazy {
        val factory = object : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return provider() as T
            }
        }
        val model: VM? = ViewModelProvider(activity, factory).get(VM::class.java)
        if (model == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        }
        if (model is ActivityBaseViewModel<*, *>) {
            activity.lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }
    activity.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                viewModelLazy.value
                activity.lifecycle.removeObserver(this)
            }
        }
    })
    return viewModelLazy
}
