/*
 * Builds NotificationManager2 instances for a provider-based injection graph from a
 * NotificationApiClient, a SessionManager and an AppLifecycleObserver. get() resolves all three
 * providers at the moment it is called and hands them to createNotificationManager. Each call
 * therefore yields a new manager built from whatever the providers return at that time.
 */
package com.jaldavex.user.notification

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import factory.Factory
import provider.Provider

class NotificationServiceFactory(
    private val notificationApiClient: Provider<NotificationApiClient>,
    private val userManager: Provider<SessionManager>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>
) : Factory<NotificationManager2> {

    override fun get(): NotificationManager2 =
        createNotificationManager(notificationApiClient.get(), userManager.get(), appLifecycleObserver.get())

    companion object {
        @JvmStatic
        fun create(
            notificationApiClient: Provider<NotificationApiClient>,
            userManager: Provider<SessionManager>,
            appLifecycleObserver: Provider<AppLifecycleObserver>
        ) =
            NotificationServiceFactory(notificationApiClient, userManager, appLifecycleObserver)

        // Direct construction path that skips the providers, for callers that already hold the
        // three dependencies.
        fun createNotificationManager(
            notificationApiClient: NotificationApiClient,
            userManager: SessionManager,
            appLifecycleObserver: AppLifecycleObserver
        ): NotificationManager2 =
            NotificationManager2(notificationApiClient, userManager, appLifecycleObserver)
    }
}
