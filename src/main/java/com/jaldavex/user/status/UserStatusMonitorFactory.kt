/*
 * Builds UserStatusMonitor instances for dependency injection. create only stores the five
 * providers. Each get() call asks every provider for one instance and passes them to newInstance,
 * which constructs a new monitor. Repeated get() calls therefore yield separate monitors, each
 * running its own init subscriptions.
 */
package com.jaldavex.user.status

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import uu.UserRegulationBehavior

class UserStatusMonitorFactory(
        private val userManagerProvider: Provider<SessionManager>,
        private val userStatusApiClientProvider: Provider<UserStatusRepository>,
        private val userRegulationBehaviorProvider: Provider<UserRegulationBehavior>,
        private val appLifecycleObserverProvider: Provider<AppLifecycleObserver>,
        private val pollingProviderProvider: Provider<PollerFactory>
) : Factory<UserStatusMonitor> {
    /**
     * Providers are queried on each call, not when the factory is built, so whatever they return
     * at this moment is used.
     */
    override fun get(): UserStatusMonitor = newInstance(
            userManagerProvider.get(),
            userStatusApiClientProvider.get(),
            userRegulationBehaviorProvider.get(),
            appLifecycleObserverProvider.get(),
            pollingProviderProvider.get()
    )

    companion object {
      // @JvmStatic exposes create as a static method to Java callers.
      @JvmStatic
      fun create(
          userManagerProvider: Provider<SessionManager>,
          userStatusApiClientProvider: Provider<UserStatusRepository>,
          userRegulationBehaviorProvider: Provider<UserRegulationBehavior>,
          appLifecycleObserverProvider: Provider<AppLifecycleObserver>,
          pollingProviderProvider: Provider<PollerFactory>
      ): UserStatusMonitorFactory {
          // Only wraps the providers; nothing is fetched from them until get() runs.
          return UserStatusMonitorFactory(
            userManagerProvider,
            userStatusApiClientProvider,
            userRegulationBehaviorProvider,
            appLifecycleObserverProvider,
            pollingProviderProvider
          )
      }

        // Direct construction path, usable without providers when the dependencies are already at
        // hand.
        fun newInstance(
            userManager: SessionManager,
            userStatusApiClient: UserStatusRepository,
            userRegulationBehavior: UserRegulationBehavior,
            appLifecycleObserver: AppLifecycleObserver,
            pollingProvider: PollerFactory
        ): UserStatusMonitor {
            return UserStatusMonitor(
                userManager,
                userStatusApiClient,
                userRegulationBehavior,
                appLifecycleObserver,
                pollingProvider
            )
        }
    }
}
