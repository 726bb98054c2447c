package com.jaldavex.feature.evretix.ui

class EvreTixViewModelFactory(
    private val delegateFactory: EvreTixViewModelProvider
) : EvreTixViewModel.Factory {

    /**
     * Delegates on every call, so each request gets a new view model.
     */
    override fun create(): EvreTixViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: EvreTixViewModelProvider): javax.inject.Provider<EvreTixViewModel.Factory> {
            return dagger.internal.InstanceFactory.create(EvreTixViewModelFactory(delegateFactory))
        }
    }
}
