/*
 * Shows the mission onboarding Compose screen in a full activity and closes it with a fade-out
 * when the view model emits the Dismissed destination. onCreate injects both view model factories,
 * then sets the themed content and subscribes to view effects. Both view models come from
 * lazyViewModel, which wraps the injected factory in a saved-state factory and forces creation
 * once the lifecycle reaches ON_CREATE, so injection has to finish before either model is read.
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
import com.jaldavex.mission.R
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import app.mission.injectorForActivity
import javax.inject.Inject

class MissionOnboardingActivity : LocalizedActivity() {

    /**
     * Filled by injectMissionOnboarding in onCreate; reading viewModel before that hits this unset
     * lateinit and throws.
     */
    @Inject
    lateinit var viewModelFactory: MissionOnboardingViewModel.Factory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    private val viewModel: MissionOnboardingViewModel by lazyViewModel {
        viewModelFactory.create()
    }

    /**
     * The ON_CREATE observer registered by lazyViewModel creates this model even when no code
     * reads the property.
     */
    private val mainHeaderViewModel: MainHeaderViewModel by lazyViewModel {
        mainHeaderViewModelFactory.create(
            JaldavexToolbarConfiguration(
                icon = JaldavexToolbarConfiguration.ToolbarIcon.LOGO,
                balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                userState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                myBetsState = JaldavexToolbarConfiguration.ElementState.ENABLED,
            ),
        )
    }

    /**
     * After the default back handling, plays no enter animation for the screen below and a
     * fade-out for this one.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemBarsColor(R.color.black)

        super.onCreate(savedInstanceState)

        // Must come before any read of viewModel, since its lazy initializer calls
        // viewModelFactory.create().
        injectorForActivity().injectMissionOnboarding(this)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        setContent {
            TacticsTheme {
                MissionOnboardingScreenComponent(viewModel)
            }
        }

        // Only the Dismissed destination is acted on; any other destination is ignored here.
        viewModel.observeViewEffectsOnActivity(this) { destination ->
            if (destination == MissionOnboardingDestination.Dismissed) {
                finish()
                overridePendingTransition(0, android.R.anim.fade_out)
            }
        }
    }

}

/**
 * Lazily provides a saved-state aware view model; it is created at the latest when the activity reaches ON_CREATE.
 */
private inline fun <reified VM : ViewModel> FragmentActivity.lazyViewModel(crossinline provider: () -> VM): Lazy<VM> {
    val activity = this
    val viewModelLazy = lazy {
        // Ignores key, modelClass and handle and always returns provider(); ViewModelProvider
        // calls this only when no model of this class is stored yet, so a model kept across a
        // configuration change is reused.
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
        // The lazy runs once per activity instance, so a model of this base type is added as a
        // lifecycle observer only once.
        if (model is ActivityBaseViewModel<*, *>) {
            activity.lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }
    // Registered while the delegate is built during construction; on ON_CREATE it forces the lazy
    // and then unregisters itself, so it fires once.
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
