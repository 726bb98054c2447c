package com.jaldavex.feature.register.ui.phonenumber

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

/**
 * Register step that shows [RegisterPhoneNumberComponent] over its view model and follows its navigation effects.
 */
class RegisterPhoneNumberFragment : RegisterBaseActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterPhoneNumberViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    override val viewBinder: RegisterPhoneNumberViewModel by viewModel { viewModelFactory.create() }

    override val viewModel: RegisterViewModel by viewModel { activityViewModelFactory.create(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both factories must be set before super.onCreate binds the two view models.
        injectorFromFragment().injectPhoneNumberFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            TacticsTheme {
                RegisterPhoneNumberComponent(viewBinder)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinder.observeViewEffectsOnFragment(this) {
            if (it is RegisterViewEffect.Navigation) navigate(it.navigationViewEffect)
        }
    }
}
