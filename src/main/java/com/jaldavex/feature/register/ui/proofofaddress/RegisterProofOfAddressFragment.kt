/*
 * Shows the proof-of-address registration step as a Compose screen and connects it to two view
 * models: a screen view model that drives the UI and its view effects, and a RegisterViewModel
 * exposed through the base class. Each view model sits behind a lazy holder. The holder picks a
 * ViewModelStore by whether the class extends ActivityBaseViewModel and builds the model through
 * an injected factory. It is forced to resolve once both the fragment and its activity reach
 * ON_CREATE, so injection in onCreate must come before super.onCreate. onCreateView renders the
 * screen, and onViewCreated routes navigation effects.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

class RegisterProofOfAddressFragment : RegisterBaseActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterProofOfAddressViewModel.ViewModelFactory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    // Activity-scoped view models live in the activity store, others in the fragment store
    private val viewModelLazy: Lazy<RegisterProofOfAddressViewModel> = lazy {
        // The check runs on the class, not on an instance, so the answer is fixed for each view
        // model type. It decides both the store owner and whether the defaults come from the
        // activity intent extras or from the fragment arguments.
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(RegisterProofOfAddressViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The saved-state factory is bound to this fragment's saved-state registry even when the
        // store owner is the activity.
        val factory = object : AbstractSavedStateViewModelFactory(this@RegisterProofOfAddressFragment, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Every key and class is answered by the injected factory, whose create takes no
                // SavedStateHandle, so the handle built from defaultArgs is not passed on. The
                // cast holds because the provider below only asks for
                // RegisterProofOfAddressViewModel.
                return viewModelFactory.create() as T
            }
        }
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(RegisterProofOfAddressViewModel::class.java)
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: " + RegisterProofOfAddressViewModel::class.java
            )
        // An activity-scoped observer is added to the activity lifecycle once. Otherwise it is
        // added to each new view lifecycle owner, so a view that is recreated gets the observer
        // again.
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { it.lifecycle.addObserver(viewModel) }
            }
        }
        viewModel
    }.also { lazyViewModel ->
        // Resolve the view model once both the fragment and its activity are created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing this observer before doing any work makes the step run only once,
                    // on the first fragment ON_CREATE.
                    this@RegisterProofOfAddressFragment.lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // A lifecycle replays events up to its current state to a new observer. An
                    // activity that is already created therefore fires ON_CREATE at once, and the
                    // view model is built at creation rather than at its first use.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading value is what builds and stores the view model; the
                                // result itself is discarded here.
                                lazyViewModel.value
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * The base class and this fragment reach the screen view model through this, which resolves
     * the lazy holder if the lifecycle hook has not already done so.
     */
    override val viewBinder: RegisterProofOfAddressViewModel get() = viewModelLazy.value

    // Activity-scoped view models live in the activity store, others in the fragment store
    private val activityViewModelLazy: Lazy<RegisterViewModel> = lazy {
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        val factory = object : AbstractSavedStateViewModelFactory(this@RegisterProofOfAddressFragment, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Unlike the screen factory, this one passes the SavedStateHandle, filled from
                // defaultArgs, to RegisterViewModel.
                return activityViewModelFactory.create(handle) as T
            }
        }
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(RegisterViewModel::class.java)
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: " + RegisterViewModel::class.java
            )
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { it.lifecycle.addObserver(viewModel) }
            }
        }
        viewModel
    }.also { lazyViewModel ->
        // Resolve the view model once both the fragment and its activity are created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    this@RegisterProofOfAddressFragment.lifecycle.removeObserver(this)
                    val activity = requireActivity()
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
    }

    /**
     * Exposed to the base class as viewModel, while the Compose screen and the effect handling use
     * viewBinder.
     */
    override val viewModel: RegisterViewModel get() = activityViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment's ON_CREATE follows onCreate and can resolve both lazy holders. Those
        // holders read the lateinit factories, which would throw if they were still unset.
        injectorFromFragment().injectProofOfAddressFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Compose tree is wrapped in TacticsTheme and driven by the screen view model, not by
        // RegisterViewModel.
        return createComposeView {
            TacticsTheme {
                RegisterProofOfAddressComponent(viewModel = viewBinder)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected with this fragment as owner. Only Navigation effects are acted on,
        // and every other effect is dropped.
        viewBinder.observeViewEffectsOnFragment(this) {
            when (it) {
                is RegisterViewEffect.Navigation -> navigate(it.navigationViewEffect)
                else -> {
                    // ignore
                }
            }
        }
    }

    companion object
}
