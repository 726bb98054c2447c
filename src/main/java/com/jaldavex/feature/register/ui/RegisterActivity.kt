/*
 * Hosts the registration flow. On creation it injects dependencies, sets up the navigation host,
 * draws a Compose progress header, reports each destination change to the view model and reacts to
 * the events the view model emits. The view model is built lazily by an assisted factory whose
 * SavedStateHandle is seeded from the intent extras, so injection must finish before anything
 * first reads it. Back presses, including those the view model asks for, go through the view
 * model's skippable check for the current destination.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.feature.register.ui.progressheader.ProgressHeaderComponent
import com.jaldavex.rgpd.lifecycle.RgpdLifecycleListener
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import databinding.ActivityRegisterBinding
import app.injection2.injectorFromActivity
import app.message.transientmessage.showInRouter
import navigation.Navigator
import javax.inject.Inject

class RegisterActivity : LocalizedActivity(), RgpdLifecycleListener {

    @Inject
    lateinit var viewModelFactory: RegisterViewModel.Factory

    @Inject
    lateinit var navigator: Navigator


    /**
     * Built on first access, which must come after injection in onCreate: the factory reads the
     * lateinit viewModelFactory and would throw if it were still unset.
     */
    private val viewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return viewModelFactory.create(handle) as T
            }
        }

        (ViewModelProvider(this, factory).get(RegisterViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${RegisterViewModel::class.java}")).also {
            // Only an ActivityBaseViewModel is registered as an observer, so it then receives this
            // activity's lifecycle events.
            if (it is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    init {
        // initializes the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    // Removing itself after the first ON_CREATE means the forced lazy read runs
                    // once.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, RegisterActivity::class.java)
            // If a RegisterActivity is already in the task, the activities above it are closed
            // instead of a second copy being stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        injectorFromActivity().injectRegisterActivity(this)

        val binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        val navController = Navigation.findNavController(this, RegisterDestinations.NAV_HOST)

        binding.composeView.setContent {
            TacticsTheme {
                ProgressHeaderComponent(viewModel)
            }
        }

        viewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                is RegisterEvent2.Back   -> onBackPressed()
                is RegisterEvent2.Retry  -> { navigator.retry(this); finish() }
                is RegisterEvent2.Submit -> finish()
                is RegisterEvent2.Next   -> {
                    // With inclusive set to false, the gender destination stays on the stack, so a
                    // Next event returns the user to that screen.
                    navController.popBackStack(RegisterDestinations.GENDER, false)
                }
                is RegisterEvent2.DisplayPopup -> {
                    showInRouter(event.message)
                }
            }

        }

        // The listener is also called at once for the current destination, if there is one, so the
        // view model learns the starting step.
        navController.addOnDestinationChangedListener(::onDestinationChanged)
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        viewModel.selectDestination(destination.id)

    }

    override fun onBackPressed() {
        val currentDestinationId =  Navigation.findNavController(this, RegisterDestinations.NAV_HOST).currentDestination
        // When the check fails, the press is dropped. A null current destination passes a null id
        // to the check.
        if (viewModel.isDestinationSkippable(currentDestinationId?.id)) {
            super.onBackPressed()
        }
    }
}
