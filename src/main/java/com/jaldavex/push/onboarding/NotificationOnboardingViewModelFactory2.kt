/*
 * Builds NotificationOnboardingViewModel from three providers. Unlike the other factories here, it
 * implements no Factory interface. NotificationOnboardingViewModelFactoryAdapter reaches it by
 * calling createViewModel. Each createViewModel call fetches all three values again and constructs
 * a new view model.
 */
package com.jaldavex.push.onboarding

import android.content.Context
import com.jaldavex.sdk.navigation.LockManager
import javax.inject.Provider

class NotificationOnboardingViewModelFactory2(
    private val appContext: Provider<Context>,
    private val notificationManager: Provider<NotificationOnboardingManager>,
    private val lockManager: Provider<LockManager>,
) {

    fun createViewModel() = newInstance(
        appContext.get(),
        notificationManager.get(),
        lockManager.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            notificationManager: Provider<NotificationOnboardingManager>,
            lockManager: Provider<LockManager>,
        ) = NotificationOnboardingViewModelFactory2(appContext, notificationManager, lockManager)

        // Direct constructor call; createViewModel routes through it with freshly fetched values.
        fun newInstance(
            appContext: Context,
            notificationManager: NotificationOnboardingManager,
            lockManager: LockManager,
        ) = NotificationOnboardingViewModel(appContext, notificationManager, lockManager)
    }
}
