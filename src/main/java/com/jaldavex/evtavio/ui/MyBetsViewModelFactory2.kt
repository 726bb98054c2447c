/*
 * Adapts MyBetsViewModelFactory to the MyBetsViewModel.Factory interface. create passes both
 * arguments unchanged to createViewModel. provideFactory wraps one fixed adapter in a Provider, so
 * every get() on that provider returns the same adapter object.
 */
package com.jaldavex.evtavio.ui

import com.jaldavex.evtavio.BetStatus
import dagger.internal.InstanceFactory
import javax.inject.Provider

class MyBetsViewModelFactory2(
    private val delegateFactory: MyBetsViewModelFactory,
) : MyBetsViewModel.Factory {

    override fun create(
        initialFilter: BetStatus,
        displayedBetId: String?,
    ): MyBetsViewModel {
        return delegateFactory.createViewModel(initialFilter, displayedBetId)
    }

    companion object {
        /**
         * Wraps a [MyBetsViewModelFactory2] built on [delegateFactory] in an instance provider.
         */
        @JvmStatic
        fun provideFactory(delegateFactory: MyBetsViewModelFactory): Provider<MyBetsViewModel.Factory> {
            return InstanceFactory.create(MyBetsViewModelFactory2(delegateFactory))
        }
    }
}
