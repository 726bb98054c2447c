/*
 * Adapts CustomKeyboardViewModelFactory to CustomKeyboardViewModel.Factory, forwarding every
 * create call, and exposes the adapter as a Dagger Provider.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

import dagger.internal.InstanceFactory
import javax.inject.Provider

class CustomKeyboardViewModelProvider(private val delegateFactory: CustomKeyboardViewModelFactory) :
    CustomKeyboardViewModel.Factory {
    override fun create() : CustomKeyboardViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: CustomKeyboardViewModelFactory
        ) : Provider<CustomKeyboardViewModel.Factory> {
            // InstanceFactory returns this one adapter on every get(), while each create() still
            // builds a fresh view model.
            return InstanceFactory.create(CustomKeyboardViewModelProvider(delegateFactory))
        }
    }
}
