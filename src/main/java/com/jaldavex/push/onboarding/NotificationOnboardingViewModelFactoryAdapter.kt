/*
 * Adapts NotificationOnboardingViewModelFactory2 to the NotificationOnboardingViewModel.Factory
 * interface by forwarding create() to createViewModel.
 */
package com.jaldavex.push.onboarding

import dagger.internal.InstanceFactory
import javax.inject.Provider

class NotificationOnboardingViewModelFactoryAdapter(
    private val delegateFactory: NotificationOnboardingViewModelFactory2,
) : NotificationOnboardingViewModel.Factory {
    override fun create(): NotificationOnboardingViewModel = delegateFactory.createViewModel()

    companion object {
        // InstanceFactory hands back this one adapter object on every get(), while each create()
        // on it still yields a new view model.
        @JvmStatic
        fun create(delegateFactory: NotificationOnboardingViewModelFactory2): Provider<NotificationOnboardingViewModel.Factory> =
            InstanceFactory.create(NotificationOnboardingViewModelFactoryAdapter(delegateFactory))
    }
}
