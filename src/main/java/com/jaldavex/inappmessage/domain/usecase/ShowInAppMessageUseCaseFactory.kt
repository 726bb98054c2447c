package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import missions.LorreRioTracker
import n80.c_2
import n90.a_2

internal class ShowInAppMessageUseCaseFactory(
    private val getMessageUseCase: a_2<GetMessageUseCase>,
    private val inAppCommunicationManager: a_2<InAppMessageManager>,
    private val analyticsManager: a_2<LorreRioTracker>
) : c_2<ShowInAppMessageUseCase> {
    /**
     * Calls get on all three dependencies on every call and always returns a new use case.
     */
    override fun `get`(): ShowInAppMessageUseCase = newInstance(
        getMessageUseCase.`get`(),
        inAppCommunicationManager.`get`(),
        analyticsManager.`get`()
    )

    public companion object {
        // @JvmStatic lets Java callers reach create on the class itself, without going through
        // Companion.
        @JvmStatic
        public fun create(
            getMessageUseCase: a_2<GetMessageUseCase>,
            inAppCommunicationManager: a_2<InAppMessageManager>,
            analyticsManager: a_2<LorreRioTracker>
        ): ShowInAppMessageUseCaseFactory = ShowInAppMessageUseCaseFactory(
            getMessageUseCase, inAppCommunicationManager, analyticsManager
        )

        // Builds the use case from dependencies that are already resolved. get delegates here
        // after resolving them.
        public fun newInstance(
            getMessageUseCase: GetMessageUseCase,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: LorreRioTracker
        ): ShowInAppMessageUseCase = ShowInAppMessageUseCase(
            getMessageUseCase, inAppCommunicationManager, analyticsManager
        )
    }
}
