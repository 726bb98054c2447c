/*
 * Hosts the registration birthdate step as a Compose screen bound to a step-level view model,
 * alongside a shared registration view model, both built lazily through injected factories.
 * Injection in onCreate fills both factories. Observers registered in the init blocks then wait
 * for the fragment's and the activity's ON_CREATE and read each lazy property, so both view models
 * exist early. Each lazy block uses the activity or this fragment as store owner, depending on
 * whether the class extends ActivityBaseViewModel. Once the view exists, navigation effects from
 * the birthdate view model are passed to navigate.
 */
package com.jaldavex.feature.register.ui.birthdate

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
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

class RegisterBirthdateFragment : RegisterBaseActivity() {

    /**
     * Set by injectBirthdateFragment in onCreate; the birthdate lazy block reads it, so that block
     * must not run before injection.
     */
    @Inject
    lateinit var viewModelFactory: RegisterBirthdateViewModel.Factory

    /**
     * Set by the same injection call; only the registerViewModel lazy block reads it.
     */
    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * The base class's view model resolves to the shared registration model, created on first
     * read.
     */
    override val viewModel: RegisterViewModel get() =
        this.registerViewModel

    /**
     * The birthdate model drives both the Compose screen and the view-effect observation below.
     */
    override val viewBinder: RegisterBirthdateViewModel get() =
        this.birthdateViewModel

    // Activity-scoped view models are stored in the activity and get the intent extras as defaults
    private val birthdateViewModel: RegisterBirthdateViewModel by lazy {
        // A reflective check picks the scope: if RegisterBirthdateViewModel extends
        // ActivityBaseViewModel, the instance lives in the activity's store and its intent extras
        // seed defaults; otherwise the fragment's store and arguments are used.
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(RegisterBirthdateViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The saved-state registry owner is always this fragment, even when the store owner is the
        // activity.
        val factory = object : AbstractSavedStateViewModelFactory(
            this@RegisterBirthdateFragment,
            defaultArgs
        ) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The handle is not forwarded, because this factory's create takes no arguments.
                return viewModelFactory.create() as T
            }
        }
        // The provider returns any instance already stored under this class in the owner's store,
        // so the factory runs only on the first request per store.
        val viewModel: ViewModel? = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(RegisterBirthdateViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${RegisterBirthdateViewModel::class.java}" }
        // An activity-scoped observer is attached once to the activity lifecycle; a
        // fragment-scoped one is attached to each view lifecycle owner that
        // viewLifecycleOwnerLiveData emits.
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { viewOwner ->
                    viewOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel as RegisterBirthdateViewModel
    }

    init {
        // The fragment's ON_CREATE is dispatched after onCreate returns, so the factories are
        // injected before this observer continues.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    this@RegisterBirthdateFragment.lifecycle.removeObserver(this)
                    val activity =  requireActivity()
                    // addObserver replays events up to the activity's current state, so an
                    // already-created activity delivers ON_CREATE at once.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(
                            source: LifecycleOwner,
                            event: Lifecycle.Event
                        ) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                // The observer removes itself before reading the property, so it
                                // fires only once.
                                activity.lifecycle.removeObserver(this)
                                // used to manage scoped viewModel instantiation
                                birthdateViewModel
                            }
                        }
                    })
                }
            }
        })
    }

    private val registerViewModel: RegisterViewModel by lazy {
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        val factory = object : AbstractSavedStateViewModelFactory(
            this@RegisterBirthdateFragment,
            defaultArgs
        ) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Unlike the birthdate factory, this one passes the handle, so RegisterViewModel
                // receives defaultArgs, which are the intent extras when it is activity-scoped.
                return activityViewModelFactory.create(handle) as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(RegisterViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${RegisterViewModel::class.java}" }
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { viewOwner ->
                    viewOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel as RegisterViewModel
    }

    init {
        // Repeats the two-stage wait for registerViewModel, using an independent pair of
        // observers.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    this@RegisterBirthdateFragment.lifecycle.removeObserver(this)
                    val activity =  requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(
                            source: LifecycleOwner,
                            event: Lifecycle.Event
                        ) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // used to manage scoped viewModel instantiation
                                registerViewModel
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit factories are set before ON_CREATE
        // reaches the init observers.
        injectorFromFragment().injectBirthdateFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composition reads viewBinder, which creates the birthdate model here if no earlier
        // path has done so.
        return createComposeView {
            TacticsTheme {
                RegisterBirthdateComponent(
                    viewModel = viewBinder,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the Navigation effect is handled; its nested navigationViewEffect is handed to
        // navigate.
        viewBinder.observeViewEffectsOnFragment(this) { viewEffect ->
            when (viewEffect) {
                is RegisterViewEffect.Navigation -> {
                    navigate(viewEffect.navigationViewEffect)
                }
            }
        }
    }

    companion object
}
