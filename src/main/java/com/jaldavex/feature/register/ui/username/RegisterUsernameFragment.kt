/*
 * Shows a Compose username step and passes its navigation effects to the shared navigate helper.
 * It gets two view models, a per-step binder and the register-wide model, through lazies. Each
 * lazy wraps an injected factory in an inline saved-state factory and picks the store owner from
 * the view model's class. Each lazy also registers a one-shot observer chain, so the model is
 * created once this owner and then the activity reach ON_CREATE, not on first use. Injection in
 * onCreate has to come before any read of the lazies, since both factories are lateinit.
 */
package com.jaldavex.feature.register.ui.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

class RegisterUsernameFragment :
    RegisterBaseActivity() {
    /**
     * Set by injection in onCreate and read only inside the lazy's factory, so evaluating the lazy
     * before injection throws for an uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: RegisterUsernameViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    // Scoped to the activity when the view model is an ActivityBaseViewModel, otherwise to this fragment.
    private val usernameViewModelLazy: Lazy<RegisterUsernameViewModel> = lazy {
        // Decided from the class hierarchy alone, so the answer is fixed for each view model type,
        // not for each instance.
        val scopedToActivity =
            ActivityBaseViewModel::class.java.isAssignableFrom(RegisterUsernameViewModel::class.java)
        val owner: LifecycleOwner = if (scopedToActivity) requireActivity() else this
        // These default args seed the SavedStateHandle: the activity's intent extras when scoped
        // to the activity, the fragment arguments otherwise.
        val defaultArgs = if (scopedToActivity) requireActivity().intent.extras else arguments
        val factory = object : AbstractSavedStateViewModelFactory(this@RegisterUsernameFragment, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Key, class and handle are ignored, so the binder is built without saved state;
                // the cast holds because this factory is only handed to a provider asked for
                // RegisterUsernameViewModel.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val model: RegisterUsernameViewModel? =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[RegisterUsernameViewModel::class.java]
        // The provider's get is typed non-null, so this check only narrows the nullable local
        // declared above.
        checkNotNull(model) { "The ViewModel cannot be provided: ${RegisterUsernameViewModel::class.java}" }
        if (model is LifecycleObserver) {
            if (scopedToActivity) {
                owner.lifecycle.addObserver(model)
            } else {
                // In fragment scope the model is added to each new view lifecycle the live data
                // emits, so a recreated view gets the observer again.
                viewLifecycleOwnerLiveData.observe(this, Observer { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(model)
                })
            }
        }
        model
    }.also { viewModelLazy ->
        // Creates the view model once the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing itself first makes this a one-shot, so later ON_CREATE events never
                    // start the chain again.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading value forces the lazy, so the model exists once both
                                // owners have been created; later reads return the same instance.
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
    }

    // Scoped to the activity when the view model is an ActivityBaseViewModel, otherwise to this fragment.
    private val registerViewModelLazy: Lazy<RegisterViewModel> = lazy {
        val scopedToActivity =
            ActivityBaseViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)
        val owner: LifecycleOwner = if (scopedToActivity) requireActivity() else this
        val defaultArgs = if (scopedToActivity) requireActivity().intent.extras else arguments
        val factory = object : AbstractSavedStateViewModelFactory(this@RegisterUsernameFragment, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Unlike the binder's factory, this one passes the handle on, so the register
                // model receives the default args and any restored state.
                @Suppress("UNCHECKED_CAST")
                return activityViewModelFactory.create(handle) as T
            }
        }
        val model: RegisterViewModel? =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[RegisterViewModel::class.java]
        checkNotNull(model) { "The ViewModel cannot be provided: ${RegisterViewModel::class.java}" }
        if (model is LifecycleObserver) {
            if (scopedToActivity) {
                owner.lifecycle.addObserver(model)
            } else {
                viewLifecycleOwnerLiveData.observe(this, Observer { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(model)
                })
            }
        }
        model
    }.also { viewModelLazy ->
        // Creates the view model once the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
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
    }

    /**
     * Every read goes through the lazy, so it fails before injection or before an activity is
     * attached.
     */
    override val viewBinder: RegisterUsernameViewModel
        get() = usernameViewModelLazy.value

    override val viewModel: RegisterViewModel
        get() = registerViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both factories are set before the ON_CREATE observers
        // registered by the lazies can evaluate them.
        injectorFromFragment().injectUsernameFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            TacticsTheme {
                RegisterUsernameComponent(viewBinder)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected from onViewCreated, so effects are observed only once a view exists; the when
        // handles only the Navigation case, and any new effect type needs a branch here.
        viewBinder.observeViewEffectsOnFragment(this) {
            when (it) {
                is RegisterUsernameViewEffect.Navigation -> navigate(it.navigationViewEffect)
            }
        }
    }

    companion object
}
