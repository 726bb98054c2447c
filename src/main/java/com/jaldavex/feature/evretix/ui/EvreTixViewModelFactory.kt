package com.jaldavex.feature.evretix.ui

class EvreTixViewModelFactory(
    private val delegateFactory: EvreTixViewModelProvider
) : EvreTixViewModel.ViewModelFactory {

    /**
     * Delegates on every call, so each request gets a new view model.
     */
    override fun createViewModel(): EvreTixViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: EvreTixViewModelProvider): n90.a_2<EvreTixViewModel.ViewModelFactory> {
            return dagger.internal.InstanceFactory.create(EvreTixViewModelFactory(delegateFactory))
        }
    }
}
