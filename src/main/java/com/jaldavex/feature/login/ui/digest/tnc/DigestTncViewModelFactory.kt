/*
 * Adapts DigestTncViewModelDelegateFactory to the DigestTncViewModelCreator interface that
 * tncDestination accepts, forwarding create to createViewModel.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import com.jaldavex.feature.login.ui.digest.DigestViewModel

class DigestTncViewModelFactory(
    private val delegateFactory: DigestTncViewModelDelegateFactory,
) : DigestTncViewModel.DigestTncViewModelCreator {

    override fun create(digestViewModel: DigestViewModel): DigestTncViewModel =
        delegateFactory.createViewModel(digestViewModel)

    companion object {
        // InstanceFactory always hands back the single factory built here.
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: DigestTncViewModelDelegateFactory,
        ): javax.inject.Provider<DigestTncViewModel.DigestTncViewModelCreator> =
            dagger.internal.InstanceFactory.create(DigestTncViewModelFactory(delegateFactory))
    }
}
