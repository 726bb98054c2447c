package com.jaldavex.feature.register.ui.pesel

import dagger.internal.InstanceFactory
import n90.a_2

/**
 * Builds each RegisterPeselViewModel through the delegate factory and keeps no instance of its
 * own.
 */
internal class RegisterPeselViewModelFactory(
    private val delegateFactory: RegisterPeselViewModelDelegateFactory,
) : RegisterPeselViewModel.Factory {

    override fun create(): RegisterPeselViewModel {
        return delegateFactory.create()
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: RegisterPeselViewModelDelegateFactory): a_2<RegisterPeselViewModel.Factory> =
            InstanceFactory.create(RegisterPeselViewModelFactory(delegateFactory))
    }
}
