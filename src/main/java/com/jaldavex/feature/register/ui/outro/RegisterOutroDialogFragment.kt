/*
 * Shows the registration outro as a full-screen dialog whose Compose content is bound to a lazily
 * built view model. The view model is created once both this fragment and its activity reach
 * ON_CREATE, after injection has run in onCreate. Effects from the view model become activity
 * navigation, the fingerprint onboarding dialog or the start of biometric enrollment. An attached
 * onboarding dialog reports back to the same view model through its callback.
 */
package com.jaldavex.feature.register.ui.outro

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.onboarding.FingerprintOnboardingDialogFragment
import com.jaldavex.sdk.extension.showFragmentInDialog
import com.jaldavex.sdk.navigation.SafeTransactionHost
import app.injection2.injectorFromFragment
import javax.inject.Inject
import app.lifecycle.ActivityTracker
import theme.ThemeStyles

class RegisterOutroDialogFragment : SafeTransactionHost() {

    @Inject lateinit var viewModelFactory : RegisterOutroViewModel.Factory
    @Inject internal lateinit var biometricManager: BiometricAuthManager
    @Inject internal lateinit var navigator: ActivityTracker

    // Creates the view model through a saved-state factory and binds it to the matching lifecycle
    private val viewModel: RegisterOutroViewModel by lazy {
        // This is decided at runtime: a model that extends ActivityBaseViewModel is stored in and
        // observes the activity, and otherwise this fragment owns it.
        val isActivityViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(RegisterOutroViewModel::class.java)
        val lifecycleOwner: LifecycleOwner
        val storeOwner: ViewModelStoreOwner
        if (isActivityViewModel) {
            val activity = requireActivity()
            lifecycleOwner = activity
            storeOwner = activity
        } else {
            lifecycleOwner = this
            storeOwner = this
        }
        // Activity-scoped models take their initial saved state from the activity's intent extras,
        // and fragment-scoped ones take it from this fragment's arguments.
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The key and modelClass are ignored, so every request goes to the injected factory with
        // the SavedStateHandle that was created.
        val factory = object : AbstractSavedStateViewModelFactory(this@RegisterOutroDialogFragment, defaultArgs) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val model = ViewModelProvider(storeOwner, factory)[RegisterOutroViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${RegisterOutroViewModel::class.java}")
        if (model is LifecycleObserver) {
            if (isActivityViewModel) {
                lifecycleOwner.lifecycle.addObserver(model)
            } else {
                // Each new view lifecycle gets the model as an observer, so after the view is
                // recreated the model follows the current view rather than the fragment.
                viewLifecycleOwnerLiveData.observe(this) { owner -> owner.lifecycle.addObserver(model) }
            }
        }
        model
    }

    init {
        // Creates the view model once the host activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // AndroidX dispatches ON_CREATE after onCreate returns, so the injected
                // viewModelFactory is already set before the lazy block can run.
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing the observer first keeps the chain to a single run.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading the property is what runs the lazy initializer.
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    private fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        // Wire up the callback for the FingerprintOnboardingDialogFragment
        if (fragment is FingerprintOnboardingDialogFragment) {
            // The model implements FingerprintOnboardingView, so the dialog's skip and next clicks
            // arrive in onSkipClicked and onNextClicked.
            fragment.callback = viewModel
        }
    }

    private fun onViewEffectReceived(effect: RegisterOutroEvent) {
        when (effect) {
            is RegisterOutroEvent.NavigateToRegulation -> {
                // The regulation token goes to the tracker together with the activity before the
                // activity is finished.
                navigator.trackScreen(requireActivity(), effect.regulationToken)
                requireActivity().finish()
            }

            RegisterOutroEvent.Close -> {
                navigator.onActivityStarted(requireActivity())
                requireActivity().finish()
            }

            // the prompt for biometric authentication
            RegisterOutroEvent.Finish -> FingerprintOnboardingDialogFragment.create().showFragmentInDialog(this, "FingerprintOnboardingDialogFragment")

            // Enrollment results come back through BiometricAuthManager.observeResults, which the
            // view model subscribes to on each resume.
            RegisterOutroEvent.Continue -> biometricManager.startEnrollment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads viewModel, because the lateinit factory would
        // otherwise throw.
        injectorFromFragment().injectOutroDialogFragment(this)
        setStyle(STYLE_NORMAL, ThemeStyles.dialogTheme)
        // Catches onboarding dialogs attached after this point so that they also get the view
        // model as their callback.
        childFragmentManager.addFragmentOnAttachListener(::onFragmentAttached)
        // A dialog restored by a recreation attached during super.onCreate, so it goes through the listener here.
        childFragmentManager.fragments.forEach { onFragmentAttached(childFragmentManager, it) }
        // Paired with clearPrompt in onDestroy.
        biometricManager.bindToFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's default background so that only the Compose content is visible
        // behind the outro.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return createComposeView {
            RegisterOutroComponent(
                viewModel = viewModel
            )
        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onDestroy() {
        // Clears the prompt before the fragment's own destroy work runs.
        biometricManager.clearPrompt()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each effect is cast to RegisterOutroEvent and handled while it is observed with this
        // fragment as the owner.
        viewModel.observeViewEffectsOnFragment(this) { onViewEffectReceived(it as RegisterOutroEvent) }
    }

    internal companion object
}
