/*
 * Hosts the proof-of-ID registration step as a Compose screen and wires up its view models,
 * picture handling and navigation effects. Dependencies are injected in onCreate. Both view models
 * then come from savedStateViewModel, which builds each one once the fragment and its activity
 * reach ON_CREATE, and scopes it to the activity or the fragment by type. viewBinder drives the
 * Compose UI and emits the navigation effects handled in onViewCreated. It is also passed to the
 * picture handler, which observes its own effects once the view exists.
 */
package com.jaldavex.feature.register.ui.proofofid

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
import com.jaldavex.feature.register.ui.picture.PictureStepHandler
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

class RegisterProofOfIdFragment : RegisterBaseActivity() {

    /**
     * Builds the step's view model from a SavedStateHandle and is called only from the viewBinder
     * delegate.
     */
    @Inject
    lateinit var viewModelFactory: RegisterProofOfIdViewModel.Host

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both factories are set before the ON_CREATE
        // observers in savedStateViewModel resolve the view models.
        injectorFromFragment().injectProofOfIdFragment(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Seeded with this fragment's arguments unless the type extends ActivityBaseViewModel, in
     * which case the activity's intent extras are used.
     */
    override val viewBinder: RegisterProofOfIdViewModel by savedStateViewModel { handle ->
        viewModelFactory.create(handle)
    }

    /**
     * Resolved through the same helper; if RegisterViewModel extends ActivityBaseViewModel it is
     * keyed by class in the activity's store, so other fragments of that activity get the same
     * instance.
     */
    override val viewModel: RegisterViewModel by savedStateViewModel { handle ->
        activityViewModelFactory.create(handle)
    }

    /**
     * Created on first use in onViewCreated; the same viewBinder instance fills both of the
     * handler's last two parameters.
     */
    private val pictureHelper by lazy {
        PictureStepHandler(
            this,
            viewBinder,
            viewBinder,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createComposeView {
            TacticsTheme {
                RegisterProofOfIdComponent(viewBinder)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Navigation effects are acted on; any other effect falls through the when unhandled.
        viewBinder.observeViewEffectsOnFragment(this) {
            when (it) {
                is RegisterViewEffect.Navigation -> {
                    navigate(it.navigationViewEffect)
                }
            }
        }

        pictureHelper.observeEffects()
    }

    companion object
}

/**
 * Lazily creates a view model through a saved-state factory. Subclasses of [ActivityBaseViewModel]
 * are scoped to the host activity, other view models to this fragment.
 */
private inline fun <reified VM : ViewModel> Fragment.savedStateViewModel(
    crossinline createViewModel: (SavedStateHandle) -> VM,
): Lazy<VM> {
    // Deferred so that requireActivity and arguments are read only once an activity is attached;
    // reading it before attach would throw.
    val lazyViewModel = lazy {
        val isActivityViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(VM::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val bundle = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // Ignores key and modelClass, so every request goes to createViewModel with a handle whose
        // defaults come from bundle, hence the unchecked cast.
        val factory = object : AbstractSavedStateViewModelFactory(
            if (isActivityViewModel) requireActivity() else this@savedStateViewModel,
            bundle,
        ) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return createViewModel(handle) as T
            }
        }
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)[VM::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        // Activity-scoped observers are added once to the activity lifecycle; fragment-scoped ones
        // are added to every new view lifecycle, so a recreated view registers the same instance
        // again.
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }
    // Resolves the view model once both the fragment and its host activity are created.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Removed so that this runs once per fragment; addObserver replays the activity's
                // current state, so if the activity is already created the nested observer fires
                // at once.
                lifecycle.removeObserver(this)
                val activity = requireActivity()
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            activity.lifecycle.removeObserver(this)
                            // Forces creation here, and later reads of the delegate return this
                            // same instance.
                            lazyViewModel.value
                        }
                    }
                })
            }
        }
    })
    return lazyViewModel
}
