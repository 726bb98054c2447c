/*
 * Dagger factory for AcknowledgeMessageActionUseCase. It holds Providers for the message manager
 * and the tracker, and resolves both only when get() is called.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import missions.MissionsTracker
import dagger.internal.Factory
import javax.inject.Provider

class AcknowledgeMessageActionUseCaseProvider(
    private val inAppCommunicationManagerProvider: Provider<InAppMessageManager>,
    private val analyticsManagerProvider: Provider<MissionsTracker>
) : Factory<AcknowledgeMessageActionUseCase> {
    companion object {
        /**
         * Static entry point that builds the factory from the two Providers without resolving
         * them.
         */
        @JvmStatic
        fun create(
            inAppCommunicationManagerProvider: Provider<InAppMessageManager>,
            analyticsManagerProvider: Provider<MissionsTracker>
        ) = AcknowledgeMessageActionUseCaseProvider(inAppCommunicationManagerProvider, analyticsManagerProvider)

        /**
         * Builds the use case directly from instances that are already resolved; get() delegates
         * here.
         */
        fun createUseCase(
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: MissionsTracker
        ) = AcknowledgeMessageActionUseCase(inAppCommunicationManager, analyticsManager)
    }

    /**
     * Each call resolves both Providers and returns a new use case instance.
     */
    override fun get(): AcknowledgeMessageActionUseCase =
        createUseCase(inAppCommunicationManagerProvider.get(), analyticsManagerProvider.get())
}
