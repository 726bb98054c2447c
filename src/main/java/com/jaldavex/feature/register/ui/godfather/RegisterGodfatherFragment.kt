/*
 * Hosts the godfather step of registration as a Compose screen backed by two view models: a step
 * view model that feeds the UI and emits view effects, and a registration view model exposed as
 * viewModel. Both are obtained through lazyViewModel, which scopes each to the activity or to this
 * fragment depending on whether its type extends ActivityBaseViewModel. It also forces creation
 * once the activity reaches ON_CREATE, so the injected factories must already be set. Navigation
 * effects from the step view model are forwarded to navigate once the view exists.
 */
package com.jaldavex.feature.register.ui.godfather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.register.ui.RegisterBaseActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.injectorFromFragment

class RegisterGodfatherFragment : RegisterBaseActivity() {

    /**
     * Set by injection in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RegisterGodfatherViewModel.Factory

    private val godfatherViewModel by lazyViewModel<RegisterGodfatherViewModel> { viewModelFactory.create() }

    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * The SavedStateHandle passed in is seeded from the activity intent extras or the fragment
     * arguments, chosen by lazyViewModel's scope check.
     */
    private val registerViewModel by lazyViewModel<RegisterViewModel> { activityViewModelFactory.create(it) }

    override val viewModel: RegisterViewModel
        get() = registerViewModel

    override val viewBinder: RegisterGodfatherViewModel
        get() = godfatherViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both factory fields are set before any lifecycle
        // callback can force the lazy view models.
        injectorFromFragment().injectGodfatherFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createComposeView {
            TacticsTheme {
                RegisterGodfatherComponent(viewModel = viewBinder)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is bound to this fragment, and the when covers only Navigation effects.
        viewBinder.observeViewEffectsOnFragment(this) { viewEffect ->
            when (viewEffect) {
                is RegisterViewEffect.Navigation -> navigate(viewEffect.navigationViewEffect)
            }
        }
    }

    companion object
}

/**
 * Lazily provides a view model, scoped to the activity for [ActivityBaseViewModel]s and to this fragment otherwise.
 * The view model is created as soon as the activity is created.
 */
private inline fun <reified VM : ViewModel> Fragment.lazyViewModel(
    crossinline creator: (SavedStateHandle) -> VM,
): Lazy<VM> {
    val viewModelLazy = lazy {
        // Scope is decided by type alone: any subtype of ActivityBaseViewModel is shared through
        // the activity store, and every other view model gets a fragment-owned instance.
        val isActivityViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(VM::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The same owner supplies the saved-state registry, so the handle survives process
        // recreation under that owner.
        val factory = object : AbstractSavedStateViewModelFactory(if (isActivityViewModel) requireActivity() else this@lazyViewModel, defaultArgs) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return creator(handle) as T
            }
        }
        // The provider returns an instance already in the owner's store if there is one, so
        // creator runs only on first request for that owner.
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory).get(VM::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                // Fragment-scoped observers attach to every new view lifecycle, so after view
                // recreation the view model follows the current view.
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }
    // Creation waits first for this fragment's ON_CREATE and then for the activity's. If the
    // activity is already created, adding the observer replays ON_CREATE at once.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Each observer removes itself on its first ON_CREATE, so the chain fires only
                // once.
                this@lazyViewModel.lifecycle.removeObserver(this)
                val activity = requireActivity()
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            activity.lifecycle.removeObserver(this)
                            viewModelLazy.value
                        }
                    }
                })
            }
        }
    })
    // The property delegate reads this Lazy, so an access before the activity's ON_CREATE creates
    // the view model early.
    return viewModelLazy
}
