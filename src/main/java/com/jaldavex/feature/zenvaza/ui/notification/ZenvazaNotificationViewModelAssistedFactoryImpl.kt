/*
 * Adapts the delegate factory to the assisted Factory interface. create passes the
 * SavedStateHandle through to delegateFactory.get, and the companion wraps one adapter instance in
 * an InstanceFactory so that it can be supplied as a Provider.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ZenvazaNotificationViewModelAssistedFactoryImpl(
    private val delegateFactory: ZenvazaNotificationViewModelFactory,
) : ZenvazaNotificationViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): ZenvazaNotificationViewModel =
        delegateFactory.get(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: ZenvazaNotificationViewModelFactory,
        ): Provider<ZenvazaNotificationViewModel.Factory> = InstanceFactory.create(
            ZenvazaNotificationViewModelAssistedFactoryImpl(delegateFactory),
        )
    }
}
