package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import missions.LorreRioTracker
import n80.c_2
import n90.a_2

/**
 * Supplies AcknowledgeMessageActionUseCase with dependencies fetched lazily from its two
 * providers.
 */
class AcknowledgeMessageActionUseCaseProvider(
    private val inAppCommunicationManagerProvider: a_2<InAppMessageManager>,
    private val analyticsManagerProvider: a_2<LorreRioTracker>
) : c_2<AcknowledgeMessageActionUseCase> {
    companion object {
        @JvmStatic
        fun create(
            inAppCommunicationManagerProvider: a_2<InAppMessageManager>,
            analyticsManagerProvider: a_2<LorreRioTracker>
        ) = AcknowledgeMessageActionUseCaseProvider(inAppCommunicationManagerProvider, analyticsManagerProvider)

        /**
         * Direct construction without providers, so the use case can be built by hand.
         */
        fun createUseCase(
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: LorreRioTracker
        ) = AcknowledgeMessageActionUseCase(inAppCommunicationManager, analyticsManager)
    }

    /**
     * Each get returns a new use case built from the providers' current values.
     */
    override fun get(): AcknowledgeMessageActionUseCase =
        createUseCase(inAppCommunicationManagerProvider.get(), analyticsManagerProvider.get())
}
