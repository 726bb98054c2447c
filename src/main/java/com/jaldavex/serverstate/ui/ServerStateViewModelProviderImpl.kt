/*
 * Adapts ServerStateViewModelFactory to the ServerStateViewModel.Factory interface. The static
 * create wraps one adapter instance in a Dagger InstanceFactory, so every get() returns that same
 * Factory, and each of its create() calls still builds a new view-model.
 */
package com.jaldavex.serverstate.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class ServerStateViewModelProviderImpl(
    private val delegateFactory: ServerStateViewModelFactory,
) : ServerStateViewModel.Factory {

    override fun create(): ServerStateViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ServerStateViewModelFactory): Provider<ServerStateViewModel.Factory> {
            return InstanceFactory.create(ServerStateViewModelProviderImpl(delegateFactory))
        }
    }
}
