/*
 * Builds the registration address screen as a Compose view and wires three view models through a
 * lazy saved-state helper that creates each one from an injected factory. The fragment reads
 * viewBinder both for the Compose content and for navigation effects, while addressFieldsViewModel
 * is passed into viewBinder's factory. The helper picks the store owner and default arguments by
 * view model type and forces creation once both the fragment and its activity reach ON_CREATE. The
 * injected factories must therefore be set before that point.
 */
package com.jaldavex.feature.register.ui.address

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
import com.jaldavex.address.ui.AddressFieldsFragmentViewModel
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

class RegisterAddressFragment : RegisterBaseActivity() {

    @Inject
    lateinit var fieldsFragmentViewModelFactory: AddressFieldsFragmentViewModel.Factory

    @Inject
    lateinit var viewModelFactory: RegisterAddressViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * The helper registers its lifecycle observer while this property is initialized during
     * construction, so each view model is created in declaration order unless it is read earlier.
     */
    private val addressFieldsViewModel by savedStateViewModel<AddressFieldsFragmentViewModel> {
        fieldsFragmentViewModelFactory.create()
    }

    // TODO instead of initializing it yourself (and passing it in the init of viewBinder)
    // how can we initialize it without using addressFieldsViewModel
    override val viewBinder by savedStateViewModel<RegisterAddressViewModel> {
        // Reading addressFieldsViewModel here creates it first if it does not exist yet, so both
        // share one fields view model instance.
        viewModelFactory.create(addressFieldsViewModel)
    }

    override val viewModel by savedStateViewModel<RegisterViewModel> {
        // it is the SavedStateHandle built by the helper's factory.
        activityViewModelFactory.create(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factories are set before the helper's
        // ON_CREATE observer reads any lazy value.
        injectorFromFragment().injectAddressFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            TacticsTheme {
                RegisterAddressComponent(viewBinder)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Navigation effects are handled, and they are forwarded to the navigate extension.
        viewBinder.observeViewEffectsOnFragment(this) {
            when (it) {
                is RegisterViewEffect.Navigation -> navigate(it.navigationViewEffect)
            }
        }
    }

    internal companion object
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
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The saved-state registry always comes from the fragment, even when the store owner is
        // the activity, and defaultArgs seed the handle's initial values.
        val factory = object : AbstractSavedStateViewModelFactory(this@savedStateViewModel, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = creator(handle) as T
        }
        // The provider keys by class, so a second request for the same type in the same owner
        // returns the stored instance without calling creator again.
        val viewModel: VM = ViewModelProvider(owner as ViewModelStoreOwner, factory)[VM::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                // Observing the view lifecycle owner LiveData re-attaches the observer each time a
                // new view is created, and the observation stops when the fragment itself is
                // destroyed.
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Removing the observer on its first ON_CREATE makes the trigger fire once.
            if (event == Lifecycle.Event.ON_CREATE) {
                this@savedStateViewModel.lifecycle.removeObserver(this)
                val activity = requireActivity()
                // If the activity is already created, addObserver replays ON_CREATE at once, so
                // creation happens right after the fragment's ON_CREATE.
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
    // Returning the Lazy lets property access create the view model earlier than the observer
    // would.
    return lazyViewModel
}
