/*
 * Adapts PersonalInformationViewModelFactory to the PersonalInformationViewModel.Factory interface
 * and exposes that adapter as a Provider.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

class PersonalInformationViewModelFactoryProvider(
    private val delegateFactory: PersonalInformationViewModelFactory
) : PersonalInformationViewModel.Factory {
    /**
     * Delegates to createViewModel, so each call returns a new view model.
     */
    override fun create(): PersonalInformationViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun provider(
            delegateFactory: PersonalInformationViewModelFactory
        ): javax.inject.Provider<PersonalInformationViewModel.Factory> {
            // InstanceFactory wraps this one adapter, so every get() on the returned Provider
            // gives the same adapter object.
            return dagger.internal.InstanceFactory.create(
                PersonalInformationViewModelFactoryProvider(
                    delegateFactory = delegateFactory
                )
            )
        }
    }
}
