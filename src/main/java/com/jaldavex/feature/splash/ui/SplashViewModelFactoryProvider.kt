package com.jaldavex.feature.splash.ui

class SplashViewModelFactoryProvider(
    private val delegateFactory: SplashViewModelFactory
) : SplashViewModel.ViewModelFactory {

    /**
     * Delegates on every call, so each create() returns a new SplashViewModel.
     */
    override fun create(): SplashViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: SplashViewModelFactory): javax.inject.Provider<SplashViewModel.ViewModelFactory> {
            // The return type is javax.inject.Provider, the same wrapper type the factory uses for its own
            // dependencies.
            return dagger.internal.InstanceFactory.create(SplashViewModelFactoryProvider(delegateFactory))
        }
    }
}
