/*
 * Adapts RegisterProofOfAddressViewModelFactory to the ViewModelFactory interface. provide wraps
 * one adapter in Dagger's InstanceFactory, so every get on the returned Provider yields that same
 * adapter, while each create still builds a new view model.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class RegisterProofOfAddressViewModelFactoryImpl(
    private val delegateFactory: RegisterProofOfAddressViewModelFactory
) : RegisterProofOfAddressViewModel.ViewModelFactory {
    override fun create(): RegisterProofOfAddressViewModel = delegateFactory.get()

    companion object {
        @JvmStatic
        fun provide(delegateFactory: RegisterProofOfAddressViewModelFactory): Provider<RegisterProofOfAddressViewModel.ViewModelFactory> = InstanceFactory.create(RegisterProofOfAddressViewModelFactoryImpl(delegateFactory)) as Provider<RegisterProofOfAddressViewModel.ViewModelFactory>
    }
}
