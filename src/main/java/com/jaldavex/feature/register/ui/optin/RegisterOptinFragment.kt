/*
 * Hosts the registration opt-in screen. It builds two view models through injected factories. It
 * renders a Compose component bound to the opt-in model, and turns that model's view effects into
 * navigation, popups or calls on the injected tracker. Dependencies are injected in onCreate, and
 * each view model is created lazily on first access. The init blocks force that access once the
 * host activity reaches ON_CREATE. The opt-in model is exposed as viewBinder and the registration
 * model as viewModel, so the Compose content and the effect stream share one lazily built
 * instance.
 */
package com.jaldavex.feature.register.ui.optin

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
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.injectorFromFragment
import javax.inject.Inject
import app.message.transientmessage.showInRouter
import com.jaldavex.sdk.navigation.LocalizedActivity
import app.lifecycle.ActivityTracker

class RegisterOptinFragment : RegisterBaseActivity() {
    // Activity-level view models are scoped to the host activity, others to this fragment.
    private val optinViewModel: RegisterOptinViewModel by lazy {
        // True when the opt-in view model type extends ActivityBaseViewModel; this one flag picks
        // the store owner, the default-args bundle and how lifecycle observation is attached.
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(RegisterOptinViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val bundle = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The saved-state registry owner is always this class, while the bundle supplies default
        // SavedStateHandle values; the handle is ignored here because the injected factory takes
        // no arguments.
        val factory =
            object : AbstractSavedStateViewModelFactory(this, bundle) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create() as T
            }
        // ViewModelProvider returns the instance already stored under this class in the owner's
        // store, so the factory only runs when none exists yet.
        val viewModel: RegisterOptinViewModel =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[RegisterOptinViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${RegisterOptinViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                // Each new view lifecycle re-registers the model, so after the view is destroyed
                // and recreated the model observes the new view's lifecycle.
                viewLifecycleOwnerLiveData.observe(this) { it.lifecycle.addObserver(viewModel) }
            }
        }
        viewModel
    }

    private val registerViewModel: RegisterViewModel by lazy {
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val bundle = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // Unlike the opt-in factory, this one passes the SavedStateHandle to the injected factory,
        // so the registration model can read the bundle defaults and saved state.
        val factory =
            object : AbstractSavedStateViewModelFactory(this, bundle) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = activityViewModelFactory.create(handle) as T
            }
        val viewModel: RegisterViewModel =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[RegisterViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${RegisterViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { it.lifecycle.addObserver(viewModel) }
            }
        }
        viewModel
    }

    // Creates the view model once the host activity reaches ON_CREATE.
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Removing the observer first makes this a one-shot hook, so later
                        // lifecycle events do not register more activity observers.
                        lifecycle.removeObserver(this)
                        val activity = requireActivity()
                        activity.lifecycle.addObserver(
                            object : LifecycleEventObserver {
                                override fun onStateChanged(
                                    source: LifecycleOwner,
                                    event: Lifecycle.Event,
                                ) {
                                    if (event == Lifecycle.Event.ON_CREATE) {
                                        activity.lifecycle.removeObserver(this)
                                        // Reading the lazy property is what creates the view
                                        // model; the value itself is discarded.
                                        optinViewModel
                                    }
                                }
                            },
                        )
                    }
                }
            },
        )
    }

    /**
     * Same one-shot pattern for the registration view model; its fragment observer is added after
     * the first block's, so the opt-in model's hook is queued first.
     */
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lifecycle.removeObserver(this)
                        val activity = requireActivity()
                        activity.lifecycle.addObserver(
                            object : LifecycleEventObserver {
                                override fun onStateChanged(
                                    source: LifecycleOwner,
                                    event: Lifecycle.Event,
                                ) {
                                    if (event == Lifecycle.Event.ON_CREATE) {
                                        activity.lifecycle.removeObserver(this)
                                        registerViewModel
                                    }
                                }
                            },
                        )
                    }
                }
            },
        )
    }

    @Inject
    lateinit var viewModelFactory: RegisterOptinViewModel.ViewModelFactory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    @Inject
    lateinit var navigator: ActivityTracker

    override val viewModel: RegisterViewModel get() = registerViewModel

    /**
     * The Compose content and the effect observer both read this property, so they always work
     * with the same opt-in model instance.
     */
    override val viewBinder get() = optinViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything reads the lazy view models, which need the lateinit
        // factories; reading them earlier would throw UninitializedPropertyAccessException.
        injectorFromFragment().injectOptinFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView {
        TacticsTheme {
            // The component receives the opt-in model through viewBinder, so composing the view
            // also forces its creation if the init hooks have not run yet.
            RegisterOptinComponent(viewBinder)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every effect is cast to RegisterOptinViewEffect, so an effect of another type would
        // throw ClassCastException here.
        viewBinder.observeViewEffectsOnFragment(this) { onViewEffectReceived(it as RegisterOptinViewEffect) }
    }

    private fun onViewEffectReceived(effect: RegisterOptinViewEffect) {
        // Cancel and Dismiss go to the tracker, and Navigation goes to the shared navigate
        // extension; DisplayPopup requires the host activity to be a LocalizedActivity, or the
        // cast throws.
        when (effect) {
            is RegisterOptinViewEffect.Cancel -> cancelRegistration()
            is RegisterOptinViewEffect.Dismiss -> dismissRegistration()
            is RegisterOptinViewEffect.Navigation -> navigate(effect.navigationViewEffect)
            is RegisterOptinViewEffect.DisplayPopup -> (requireActivity() as LocalizedActivity).showInRouter(effect.message)
        }
    }

    /**
     * Dismissal forwards the current context to the tracker's onAppBackgrounded; requireContext
     * throws if the class is not attached.
     */
    private fun dismissRegistration() {
        navigator.onAppBackgrounded(requireContext())
    }

    /**
     * Cancellation forwards the current context to the tracker's onAppCreated.
     */
    private fun cancelRegistration() {
        navigator.onAppCreated(requireContext())
    }

    companion object
}
