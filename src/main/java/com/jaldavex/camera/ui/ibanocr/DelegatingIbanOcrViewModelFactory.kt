package com.jaldavex.camera.ui.ibanocr

import dagger.internal.InstanceFactory
import javax.inject.Provider

/** Factory for [IbanOcrViewModel] which gets viewModels from [IbanOcrViewModelCreator] */
class DelegatingIbanOcrViewModelFactory(private val delegateFactory: IbanOcrViewModelCreator) :
        IbanOcrViewModel.IbanOcrViewModelFactory {

    /**
     * Each call yields a fresh view model from the delegate.
     */
    override fun create() = delegateFactory.createViewModel()

    companion object {

        /** Creates a [Provider] of a DelegatingIbanOcrViewModelFactory */
        @JvmStatic
        fun create(delegateFactory: IbanOcrViewModelCreator): Provider<DelegatingIbanOcrViewModelFactory> =
                InstanceFactory.create(DelegatingIbanOcrViewModelFactory(delegateFactory))
    }

}
