package com.jaldavex.feature.bettutorial.ui.mybetsstep

import inject.Provider
import provider.InstanceFactory

class EvtaVioStepProvider(private val delegateFactory: EvtaVioStepDelegateFactory) :
    EvtaVioStepViewModel.Actions {

    /**
     * Builds a new view model on every call by delegating to the factory's build.
     */
    override fun get(): EvtaVioStepViewModel = delegateFactory.build()

    companion object {
        // Exposes this provider as an inject Provider typed to the Actions interface.
        @JvmStatic
        fun create(
            delegateFactory: EvtaVioStepDelegateFactory
        ): Provider<EvtaVioStepViewModel.Actions> =
            InstanceFactory.create(EvtaVioStepProvider(delegateFactory))
    }
}
