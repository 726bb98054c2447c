/*
 * Shows the PESEL registration step as a Compose screen and sends navigation requests from its
 * view model on to `navigate`. Both view models come from `lazyViewModel`, which chooses the
 * activity's store or the fragment's store from the view model's type. It wraps each creator in a
 * saved-state factory and creates the instance once the activity reaches ON_CREATE. Both creators
 * read injected factories, so injection has to run first in `onCreate`.
 */
package com.jaldavex.feature.register.ui.pesel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.register.ui.RegisterBaseActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

class RegisterPeselFragment : RegisterBaseActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterPeselViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * The `SavedStateHandle` from `lazyViewModel` is ignored here, and the factory is called
     * without it.
     */
    override val viewBinder: RegisterPeselViewModel by lazyViewModel {
        viewModelFactory.create()
    }

    /**
     * The handle is seeded from the activity's intent extras when this type is activity-scoped,
     * and from the fragment arguments otherwise.
     */
    override val viewModel: RegisterViewModel by lazyViewModel {
        activityViewModelFactory.create(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything forces either delegate, so the lateinit factories are set when the
        // creators read them.
        injectorFromFragment().injectPeselFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createComposeView {
            TacticsTheme {
                RegisterPeselComponent(viewBinder)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only `Navigation` effects lead to any action, and every other effect is dropped.
        viewBinder.observeViewEffectsOnFragment(this) { viewEffect ->
            when (viewEffect) {
                is RegisterViewEffect.Navigation -> navigate(viewEffect.navigationViewEffect)
                else -> Unit
            }
        }
    }

    companion object
}

/**
 * Lazily provides a saved-state backed view model, scoped to the hosting activity when it extends
 * [ActivityBaseViewModel] and to this fragment otherwise. The view model is created as soon as the
 * hosting activity reaches ON_CREATE.
 */
private inline fun <reified VM : ViewModel> Fragment.lazyViewModel(
    crossinline creator: (SavedStateHandle) -> VM,
): Lazy<VM> {
    val fragment = this
    val viewModelLazy = lazy {
        // A view model type that extends `ActivityBaseViewModel` lives in the activity's store, so
        // fragments of the same activity share one instance and it outlives this fragment.
        val activityScoped = ActivityBaseViewModel::class.java.isAssignableFrom(VM::class.java)
        val owner: LifecycleOwner = if (activityScoped) fragment.requireActivity() else fragment
        val defaultArgs = if (activityScoped) fragment.requireActivity().intent.extras else fragment.arguments
        // The saved-state registry is always the fragment's, while `owner` decides which store
        // keeps the instance.
        val factory = object : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                creator(handle) as T
        }
        // The provider keys by class, so `creator` runs only when the chosen store has no instance
        // of `VM` yet.
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)[VM::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        if (viewModel is LifecycleObserver) {
            if (activityScoped) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                // Each new view lifecycle gets the observer, so after the view is recreated the
                // view model follows the new view's events.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(viewModel)
                })
            }
        }
        viewModel
    }
    // Eager creation waits for the fragment's ON_CREATE and then the activity's. If the activity
    // is already created, `addObserver` replays ON_CREATE at once.
    fragment.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Removing the observer here makes this handler run once per fragment instance.
                fragment.lifecycle.removeObserver(this)
                val activity = fragment.requireActivity()
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            activity.lifecycle.removeObserver(this)
                            // Reading `value` forces the lazy block, so the view model exists
                            // before it is first used.
                            viewModelLazy.value
                        }
                    }
                })
            }
        }
    })
    return viewModelLazy
}
