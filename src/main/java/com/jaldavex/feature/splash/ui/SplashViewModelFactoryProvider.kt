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
        fun create(delegateFactory: SplashViewModelFactory): n90.a_2<SplashViewModel.ViewModelFactory> {
            // The return type is n90.a_2, the same wrapper type the factory uses for its own
            // dependencies.
            return dagger.internal.InstanceFactory.create(SplashViewModelFactoryProvider(delegateFactory))
        }
    }
}
