/*
 * Implements the view model factory interface: each get builds a new MyBetsStepViewModel through
 * the delegate factory, and create wraps one provider in an InstanceFactory for injection.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import inject.Provider
import provider.InstanceFactory

class MyBetsStepProvider(private val delegateFactory: MyBetsStepDelegateFactory) :
    MyBetsStepViewModel.Actions {

    override fun get(): MyBetsStepViewModel = delegateFactory.build()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: MyBetsStepDelegateFactory
        ): Provider<MyBetsStepViewModel.Actions> =
            InstanceFactory.create(MyBetsStepProvider(delegateFactory))
    }
}
