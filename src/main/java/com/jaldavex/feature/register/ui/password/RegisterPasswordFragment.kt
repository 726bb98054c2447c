/*
 * Shows the password step of registration as a Compose screen wrapped in TacticsTheme.
 * Dependencies are injected first, and the two view models are created lazily from the injected
 * factories. viewBinder drives the composable, and the screen then acts on its navigation effects.
 */
package com.jaldavex.feature.register.ui.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.register.ui.RegisterBaseActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

class RegisterPasswordFragment :
    RegisterBaseActivity() {
    @Inject
    lateinit var viewModelFactory: RegisterPasswordViewModel.Listener

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * Created lazily on first read, so viewModelFactory must already be injected by then.
     */
    override val viewBinder: RegisterPasswordViewModel by viewModel {
        viewModelFactory.create()
    }

    /**
     * The lambda passes the helper's argument to the factory, unlike viewBinder's no-argument
     * create.
     */
    override val viewModel: RegisterViewModel by viewModel {
        activityViewModelFactory.create(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit factories are set before either lazy view
        // model is read; otherwise reading them throws.
        injectorFromFragment().injectPasswordFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createComposeView {
            TacticsTheme {
                // The screen is driven by viewBinder, not by the shared RegisterViewModel.
                RegisterPasswordComponent(viewModel = viewBinder)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Navigation effects are handled; any other effect type is dropped.
        viewBinder.observeViewEffectsOnFragment(
            this,
            onEffectSent = {
                if (it is RegisterViewEffect.Navigation) navigate(it.navigationViewEffect)
            }
        )
    }

    companion object
}
