/*
 * Adapts a DigestLimitsPresenterFactory to the DigestLimitsPresenter.Factory interface by
 * forwarding each create call to it unchanged, and exposes one adapter wrapped in a Provider for
 * injection.
 */
package com.jaldavex.feature.login.ui.digest.limits

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class DigestLimitsFactoryImpl(
    private val delegateFactory: DigestLimitsPresenterFactory
) : DigestLimitsPresenter.Factory {

    override fun create(
        digestViewModel: DigestViewModel
    ): DigestLimitsPresenter {
        return delegateFactory.create(
            digestViewModel = digestViewModel
        )
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: DigestLimitsPresenterFactory): Provider<DigestLimitsPresenter.Factory> {
            // InstanceFactory hands back this same adapter on every get, so all consumers share
            // one instance and one delegate.
            return InstanceFactory.create(
                DigestLimitsFactoryImpl(
                    delegateFactory = delegateFactory
                )
            )
        }
    }
}
