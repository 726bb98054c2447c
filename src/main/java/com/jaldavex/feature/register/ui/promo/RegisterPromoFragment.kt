/*
 * Hosts a Compose promo screen in the register flow, using two view models built from injected
 * factories: a promo model that drives the UI and emits view effects, and a register model exposed
 * to RegisterBaseActivity. Injection runs before super.onCreate, so the lateinit factories are set
 * before the view-model delegates can read them. Navigation effects from the promo model are
 * passed on to navigate.
 */
package com.jaldavex.feature.register.ui.promo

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

class RegisterPromoFragment : RegisterBaseActivity() {

    companion object

    @Inject
    lateinit var viewModelFactory: RegisterPromoViewModel.Factory

    /**
     * The factory lambda reads a lateinit field, so it must not run before onCreate injects the
     * factories.
     */
    private val promoViewModel: RegisterPromoViewModel by viewModel { viewModelFactory.create() }

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    // Built from the saved state handle supplied by the view model factory
    private val registerActivityViewModel: RegisterViewModel by viewModel {
        activityViewModelFactory.create(it)
    }

    /**
     * Gives the base class the register-level view model, while the promo model is supplied
     * separately as viewBinder.
     */
    override val viewModel: RegisterViewModel get() {
        return registerActivityViewModel
    }

    override val viewBinder: RegisterPromoViewModel get() {
        return promoViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectorFromFragment().injectPromoFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composable receives the promo view model, not the register one, so UI events go
        // through RegisterPromoViewModel.
        return createComposeView {
            TacticsTheme {
                RegisterPromoComponent(
                    viewModel = viewBinder
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation effects are unwrapped and their inner navigationViewEffect is passed to
        // navigate.
        viewBinder.observeViewEffectsOnFragment(this) { viewEffect ->
            when (viewEffect) {
                is RegisterViewEffect.Navigation -> navigate(viewEffect.navigationViewEffect)
            }
        }
    }
}
