/*
 * Adapts PopularStepViewModelDelegateFactory to BetTutorialPopularStepViewModel.Factory by
 * forwarding each create call to it, and exposes one fixed adapter instance through a Provider.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import com.jaldavex.toolbar.MainHeaderViewModel

class DelegatingPopularStepViewModelFactory internal constructor(
    private val delegateFactory: PopularStepViewModelDelegateFactory
) : BetTutorialPopularStepViewModel.Factory {
    /**
     * Returns a new view model on every call, because the delegate asks its providers for
     * dependencies at that moment.
     */
    override fun create(
        headerViewModel: MainHeaderViewModel
    ): BetTutorialPopularStepViewModel = delegateFactory.createViewModel(headerViewModel)

    companion object {
        // Wraps a single factory instance so it can be handed out as a provider
        @JvmStatic
        fun provide(
            delegateFactory: PopularStepViewModelDelegateFactory
        ): javax.inject.Provider<BetTutorialPopularStepViewModel.Factory> =
            dagger.internal.InstanceFactory.create(DelegatingPopularStepViewModelFactory(delegateFactory))
    }
}
