/*
 * Wires one registration step to two view models and a Compose screen. viewBinder is made by the
 * injected step factory; it drives RegisterEmailComponent and emits the effects handled in
 * onViewCreated. viewModel is made by RegisterViewModel.Factory from a SavedStateHandle.
 * savedStateViewModel picks each model's scope, activity or fragment, from its type.
 */
package com.jaldavex.feature.register.ui.email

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

/**
 * Register step that shows [RegisterEmailComponent] over its view model and follows its navigation
 * effects; built as the other register steps (RegisterAddressFragment) are.
 */
class RegisterEmailFragment : RegisterBaseActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterEmailViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * The SavedStateHandle given to this creator is dropped, since viewModelFactory.create() takes
     * no arguments.
     */
    override val viewBinder by savedStateViewModel<RegisterEmailViewModel> {
        viewModelFactory.create()
    }

    /**
     * Here the handle is passed on to RegisterViewModel.Factory, seeded with the default args of
     * the scope chosen for this type.
     */
    override val viewModel by savedStateViewModel<RegisterViewModel> {
        activityViewModelFactory.create(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both factories must be set before super.onCreate, because the view models can be
        // forced during creation.
        injectorFromFragment().injectEmailFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            TacticsTheme {
                RegisterEmailComponent(viewBinder)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Effects are observed after super.onViewCreated, with this fragment as owner. The when is
        // a statement, so any effect other than Navigation passes without action.
        viewBinder.observeViewEffectsOnFragment(this) {
            when (it) {
                is RegisterViewEffect.Navigation -> navigate(it.navigationViewEffect)
            }
        }
    }
}

// Lazily provides a view model built from the saved state handle: activity-scoped for
// ActivityBaseViewModel subclasses, fragment-scoped otherwise. It is created as soon as
// the activity reaches ON_CREATE after the fragment did.
private inline fun <reified VM : ViewModel> Fragment.savedStateViewModel(
    crossinline creator: (SavedStateHandle) -> VM
): Lazy<VM> {
    val lazyViewModel = lazy {
        val isActivityViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(VM::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        // The default args seed the SavedStateHandle: the activity's intent extras for an
        // activity-scoped model, the fragment's arguments otherwise. Either may be null.
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The saved state registry comes from the same owner as the view model store, either the
        // activity or this fragment.
        val factory = object : AbstractSavedStateViewModelFactory(
            if (isActivityViewModel) requireActivity() else this@savedStateViewModel,
            defaultArgs
        ) {
            // create ignores key and modelClass and casts whatever creator returns. The cast holds
            // because only VM::class.java is ever requested below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = creator(handle) as T
        }
        // ViewModelProvider returns any instance already in the owner's store, so the factory runs
        // only on the first request. If two fragments in one activity ask for the same
        // activity-scoped type, they share one instance, and the second fragment's creator never
        // runs.
        val viewModel: VM = ViewModelProvider(owner as ViewModelStoreOwner, factory)[VM::class.java]
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                // A fragment-scoped model outlives views, so it is added as an observer to each
                // new view lifecycle owner. The fragment owns this LiveData subscription, which
                // ends when the fragment is destroyed.
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                this@savedStateViewModel.lifecycle.removeObserver(this)
                val activity = requireActivity()
                // A newly added observer receives the events that bring it up to the lifecycle's
                // current state. If the activity is already created, ON_CREATE arrives at once.
                // Removing each observer keeps the forcing one-shot.
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            activity.lifecycle.removeObserver(this)
                            lazyViewModel.value
                        }
                    }
                })
            }
        }
    })
    return lazyViewModel
}
