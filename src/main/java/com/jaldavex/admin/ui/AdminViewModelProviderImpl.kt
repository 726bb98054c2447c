/*
 * Adapts AdminViewModelFactory to the AdminViewModel.Factory interface, delegating each get() to
 * createAdminViewModel.
 */
package com.jaldavex.admin.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class AdminViewModelProviderImpl(
    private val delegateFactory: AdminViewModelFactory,
) : AdminViewModel.Factory {

    override fun get(): AdminViewModel {
        return delegateFactory.createAdminViewModel()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: AdminViewModelFactory,
        ): Provider<AdminViewModel.Factory> {
            // Dagger's InstanceFactory returns this same adapter on every get().
            return InstanceFactory.create(AdminViewModelProviderImpl(delegateFactory))
        }
    }
}
