/*
 * Adapts the delegate factory to the factory interface nested in DigestBirthdateViewModel by
 * forwarding createViewModel unchanged, and exposes it as a Dagger Provider.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class DigestBirthdateViewModelFactoryImpl(
    private val delegateFactory: DigestBirthdateViewModelDelegateFactory
) : DigestBirthdateViewModel.DigestBirthdateViewModelFactory {
    override fun createViewModel(
        digestViewModel: DigestViewModel
    ): DigestBirthdateViewModel = delegateFactory.createViewModel(
        digestViewModel = digestViewModel
    )

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: DigestBirthdateViewModelDelegateFactory
        ): Provider<DigestBirthdateViewModel.DigestBirthdateViewModelFactory> =
            InstanceFactory.create(DigestBirthdateViewModelFactoryImpl(delegateFactory))
    }
}
