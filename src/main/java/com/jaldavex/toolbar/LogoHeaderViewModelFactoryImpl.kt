/*
 * Adapts LogoHeaderViewModelFactory to the LogoHeaderViewModel.Factory interface by forwarding
 * each configuration to the delegate. provideFactory wraps one adapter in a Dagger
 * InstanceFactory, so that Provider hands out the same adapter on every get.
 */
package com.jaldavex.toolbar

import dagger.internal.InstanceFactory
import javax.inject.Provider

class LogoHeaderViewModelFactoryImpl(
    private val delegateFactory: LogoHeaderViewModelFactory
) : LogoHeaderViewModel.Factory {

    override fun create(configuration: LogoHeaderConfiguration) = delegateFactory.createViewModel(configuration)

    companion object {

        @JvmStatic
        fun provideFactory(delegateFactory: LogoHeaderViewModelFactory): Provider<LogoHeaderViewModel.Factory> = InstanceFactory.create<LogoHeaderViewModel.Factory>(
            LogoHeaderViewModelFactoryImpl(delegateFactory)
        )
    }
}
