/*
 * Shows the postal proof-of-address registration step as Compose content and turns the screen's
 * navigation effects into navigation calls. Injection fills two factories in onCreate, and the
 * view model delegates use them on first access. The two overrides hand those view models to the
 * base class. The UI renders from the postal view model, whose effects are observed once the view
 * exists.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.register.ui.RegisterBaseActivity
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

class RegisterProofOfAddressPostalFragment : RegisterBaseActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterProofOfAddressPostalViewModel.ViewModelFactory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * Created lazily through viewModelFactory on first access, so it needs injection to have
     * already run.
     */
    private val postalViewModel: RegisterProofOfAddressPostalViewModel by viewModel {
        viewModelFactory.create()
    }

    /**
     * The lambda's argument is passed straight to the register factory; like the postal one, it is
     * built on first access.
     */
    private val registerViewModel: RegisterViewModel by viewModel {
        activityViewModelFactory.create(it)
    }

    override val viewModel: RegisterViewModel get() {
        return registerViewModel
    }

    override val viewBinder: RegisterProofOfAddressPostalViewModel get() {
        return postalViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so both lateinit factories are set before the base
        // class can read viewModel or viewBinder; reading them earlier throws
        // UninitializedPropertyAccessException.
        injectorFromFragment().injectProofOfAddressPostalFragment(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the fragment's UI as a Compose view showing the postal proof of address screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            TacticsTheme {
                // The component is driven by the postal view model, not the register one.
                RegisterProofOfAddressPostalComponent(viewBinder)
            }
        }
    }

    /**
     * Observes the screen's view effects and navigates when one asks for it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only BetSlipRoute.Default effects trigger navigation; every other effect is ignored
        // here.
        viewBinder.observeViewEffectsOnFragment(this) { effect ->
            if (effect is RegisterViewEffect.Navigation) {
                // The wrapped navigationViewEffect is handed to the navigate extension.
                navigate(effect.navigationViewEffect)
            }
        }
    }

    companion object
}
