/*
 * Adapts DigestViewModelProvider to the DigestViewModel.DigestViewModelIntent interface, so each
 * create() call builds a new DigestViewModel through the provider.
 */
package com.jaldavex.feature.login.ui.digest

import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingDigestViewModelFactory(
    private val delegateFactory: DigestViewModelProvider
) : DigestViewModel.DigestViewModelIntent {

    override fun create() = delegateFactory.provideDigestViewModel()

    companion object {
        @JvmStatic
        fun provideFactory(delegateFactory: DigestViewModelProvider): Provider<DigestViewModel.DigestViewModelIntent> {
            // Dagger's InstanceFactory hands back this one adapter on every get().
            return InstanceFactory.create(DelegatingDigestViewModelFactory(delegateFactory))
        }
    }
}
