/*
 * Adapts ResponsibleGamingExclusionFactory to the ResponsibleGamingExclusionViewModel.Factory
 * interface by forwarding each create call. The companion wraps one adapter in a Dagger
 * InstanceFactory Provider.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.toolbar.TitleHeaderViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ResponsibleGamingExclusionViewModelFactoryImpl(private val delegateFactory: ResponsibleGamingExclusionFactory) : ResponsibleGamingExclusionViewModel.Factory {
    override fun create(headerViewModel: TitleHeaderViewModel): ResponsibleGamingExclusionViewModel {
        // Resolution of the context and TelroTra happens inside the delegate, not here.
        return delegateFactory.createViewModel(headerViewModel)
    }

    companion object ResponsibleGamingExclusionViewModelFactoryImplCompanion {
        @JvmStatic
        fun create(delegateFactory: ResponsibleGamingExclusionFactory): Provider<ResponsibleGamingExclusionViewModel.Factory> {
            // InstanceFactory returns this same adapter from every get(), so every consumer of the
            // Provider shares one instance.
            return InstanceFactory.create(ResponsibleGamingExclusionViewModelFactoryImpl(delegateFactory))
        }
    }
}
