/*
 * Shows the proof-of-address document-type step as a Compose screen and connects two view models
 * to the register base class. The step's own view model is exposed as viewBinder, drawn by the
 * component and observed for navigation effects, while RegisterViewModel is exposed as viewModel.
 * Injection must precede the base onCreate, and the picture handler starts observing only once the
 * view exists.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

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
import com.jaldavex.feature.register.ui.picture.PictureStepHandler
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

class RegisterProofOfAddressDocumentTypeFragment : RegisterBaseActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterProofOfAddressDocumentTypeViewModel.ViewModelFactory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    private val proofOfAddressViewModel by viewModel<RegisterProofOfAddressDocumentTypeViewModel> {
        viewModelFactory.create(it)
    }

    private val registerViewModel by viewModel<RegisterViewModel> {
        activityViewModelFactory.create(it)
    }

    /**
     * Built on first access, which here happens in onViewCreated, after injection has set the view
     * model factories; the step view model fills both of the handler's last two parameters.
     */
    private val pictureController by lazy {
        PictureStepHandler(this, viewBinder, viewBinder)
    }

    override val viewModel: RegisterViewModel get() = registerViewModel

    override val viewBinder: RegisterProofOfAddressDocumentTypeViewModel get() =
        proofOfAddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit factories are set before anything reads the
        // view models; reading them earlier would throw.
        injectorFromFragment().injectProofOfAddressDocumentTypeFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return createComposeView {
            TacticsTheme {
                // The component receives the step view model, not RegisterViewModel.
                RegisterProofOfAddressDocumentTypeComponent(viewBinder)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinder.observeViewEffectsOnFragment(this) {
            // Only BetSlipFactories effects navigate here; this observer drops every other
            // effect.
            if (it is RegisterViewEffect.Navigation) navigate(it.navigationViewEffect)
        }
        pictureController.observeEffects()
    }

    companion object
}
