package com.jaldavex.inappmessage

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import n80.c_2
import n90.a_2
import app.providers2.Clock

/**
 * Holds providers and calls get() on each only when a manager is built.
 */
class InAppMessageManagerFactory(
    private val inAppCommunicationApiClient: a_2<InAppMessageRepository>,
    private val userManager: a_2<SessionManager>,
    private val shouldDelayMessageFetchUseCase: a_2<FirstLoginState>,
    private val missionManager: a_2<MissionCoreManager>,
    private val appLifecycleObserver: a_2<AppLifecycleObserver>,
    private val systemWrapper: a_2<Clock>,
) : c_2<InAppMessageManager> {

    /**
     * Each call builds a fresh manager, and every manager subscribes to session and background
     * events in its init.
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
            inAppCommunicationApiClient: a_2<InAppMessageRepository>,
            userManager: a_2<SessionManager>,
            shouldDelayMessageFetchUseCase: a_2<FirstLoginState>,
            missionManager: a_2<MissionCoreManager>,
            appLifecycleObserver: a_2<AppLifecycleObserver>,
            systemWrapper: a_2<Clock>,
        ): InAppMessageManagerFactory = InAppMessageManagerFactory(
            inAppCommunicationApiClient,
            userManager,
            shouldDelayMessageFetchUseCase,
            missionManager,
            appLifecycleObserver,
            systemWrapper,
        )

        // Arguments are passed in the manager's constructor order, and the two session-related
        // ones share a type only by name, so reordering breaks wiring silently.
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
