/*
 * Adapts the view model provider to the activity's factory interface, so each create call builds a
 * new view model through it.
 */
package com.jaldavex.feature.splash.ui.notsupported

class DelegatingViewModelFactory(
    private val delegateFactory: NotSupportedVersionViewModelProvider
) : NotSupportedVersionActivityViewModel.ViewModelFactory {
    override fun create(): NotSupportedVersionActivityViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun providerOf(delegateFactory: NotSupportedVersionViewModelProvider): javax.inject.Provider<NotSupportedVersionActivityViewModel.ViewModelFactory> {
            // Dagger's InstanceFactory returns this same adapter instance on every get call.
            return dagger.internal.InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
        }
    }
}
