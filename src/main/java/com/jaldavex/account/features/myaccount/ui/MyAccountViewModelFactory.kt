/*
 * Adapts the delegate factory to MyAccountViewModel.Factory and wraps one such adapter in a Dagger
 * Provider.
 */
package com.jaldavex.account.features.myaccount.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class MyAccountViewModelFactory(
    private val delegateFactory: MyAccountViewModelDelegateFactory
) : MyAccountViewModel.Factory {

    override fun create(): MyAccountViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: MyAccountViewModelDelegateFactory): Provider<@JvmSuppressWildcards MyAccountViewModelFactory> {
            // Every get() returns this one instance, while each create() still builds a new view
            // model.
            return InstanceFactory.create(MyAccountViewModelFactory(delegateFactory))
        }
    }
}
