/*
 * A Dagger-style factory that builds InAppMessageManager from six Providers. get resolves every
 * provider at call time and passes the results to newInstance. Each call therefore constructs a
 * new manager that sets up its own session and background subscriptions, while screenCache stays
 * shared through the manager's companion. create only wraps the providers in a factory, and
 * newInstance is the plain constructor call for code that already holds the dependencies.
 */
package com.jaldavex.inappmessage

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import app.providers2.Clock

class InAppMessageManagerFactory(
    private val inAppCommunicationApiClient: Provider<InAppMessageRepository>,
    private val userManager: Provider<SessionManager>,
    private val shouldDelayMessageFetchUseCase: Provider<FirstLoginState>,
    private val missionManager: Provider<MissionCoreManager>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val systemWrapper: Provider<Clock>,
) : Factory<InAppMessageManager> {

    /**
     * Providers are read here, not in the constructor, so each get uses whatever instances they
     * supply at that moment.
     */
    override fun get(): InAppMessageManager = newInstance(
        inAppCommunicationApiClient.get(),
        userManager.get(),
        shouldDelayMessageFetchUseCase.get(),
        missionManager.get(),
        appLifecycleObserver.get(),
        systemWrapper.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            inAppCommunicationApiClient: Provider<InAppMessageRepository>,
            userManager: Provider<SessionManager>,
            shouldDelayMessageFetchUseCase: Provider<FirstLoginState>,
            missionManager: Provider<MissionCoreManager>,
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            systemWrapper: Provider<Clock>,
        ): InAppMessageManagerFactory = InAppMessageManagerFactory(
            inAppCommunicationApiClient,
            userManager,
            shouldDelayMessageFetchUseCase,
            missionManager,
            appLifecycleObserver,
            systemWrapper,
        )

        // Constructing here starts the manager's init subscriptions at once.
        fun newInstance(
            inAppCommunicationApiClient: InAppMessageRepository,
            userManager: SessionManager,
            shouldDelayMessageFetchUseCase: FirstLoginState,
            missionManager: MissionCoreManager,
            appLifecycleObserver: AppLifecycleObserver,
            systemWrapper: Clock,
        ) = InAppMessageManager(
            inAppCommunicationApiClient,
            userManager,
            shouldDelayMessageFetchUseCase,
            missionManager,
            appLifecycleObserver,
            systemWrapper,
        )
    }
}
