/*
 * Adapts a RegisterBirthdateViewModelCreator to the RegisterBirthdateViewModel.Factory interface,
 * and each create call builds a new view model through that creator.
 */
package com.jaldavex.feature.register.ui.birthdate

import dagger.internal.InstanceFactory
import javax.inject.Provider

class RegisterBirthdateViewModelProvider(
    private val delegateFactory: RegisterBirthdateViewModelCreator
) : RegisterBirthdateViewModel.Factory {
    override fun create() = delegateFactory.createViewModel()

    companion object {
        // InstanceFactory holds one adapter instance, so every get on the returned Provider yields
        // that same factory object.
        @JvmStatic
        fun toProvider(
            delegateFactory: RegisterBirthdateViewModelCreator
        ): Provider<RegisterBirthdateViewModel.Factory> =
            InstanceFactory.create(RegisterBirthdateViewModelProvider(delegateFactory))
    }
}
