/*
 * Adapts the view-model provider to the Factory interface. Each create call asks the provider for
 * a new view model, and provideFactory wraps one adapter in a Dagger InstanceFactory that returns
 * that same adapter on every get.
 */
package com.jaldavex.camera

import dagger.internal.InstanceFactory
import javax.inject.Provider

class CameraActivityViewModelFactoryImpl(private val delegateFactory: CameraActivityViewModelProvider) : CameraActivityViewModel.Factory {
    override fun create(): CameraActivityViewModel = delegateFactory.get()

    companion object {
        @JvmStatic
        fun provideFactory(delegateFactory: CameraActivityViewModelProvider): Provider<CameraActivityViewModel.Factory> =
            InstanceFactory.create<CameraActivityViewModel.Factory>(CameraActivityViewModelFactoryImpl(delegateFactory))
    }
}
