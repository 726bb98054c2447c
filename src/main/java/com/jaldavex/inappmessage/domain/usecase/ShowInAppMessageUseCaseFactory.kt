/*
 * Dagger-style factory for ShowInAppMessageUseCase. It holds Providers for the lookup use case,
 * the message manager and the tracker. Each get() resolves all three and hands them to
 * newInstance, so every call builds a fresh use case. create() only wraps the providers, while
 * newInstance() builds from objects that are already resolved.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import missions.MissionsTracker
import dagger.internal.Factory
import javax.inject.Provider

internal class ShowInAppMessageUseCaseFactory(
    private val getMessageUseCase: Provider<GetMessageUseCase>,
    private val inAppCommunicationManager: Provider<InAppMessageManager>,
    private val analyticsManager: Provider<MissionsTracker>
) : Factory<ShowInAppMessageUseCase> {
    override fun `get`(): ShowInAppMessageUseCase = newInstance(
        getMessageUseCase.`get`(),
        inAppCommunicationManager.`get`(),
        analyticsManager.`get`()
    )

    public companion object {
        // @JvmStatic lets Java call create on the class itself, whereas newInstance lacks it and
        // must be reached through Companion from Java.
        @JvmStatic
        public fun create(
            getMessageUseCase: Provider<GetMessageUseCase>,
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<MissionsTracker>
        ): ShowInAppMessageUseCaseFactory = ShowInAppMessageUseCaseFactory(
            getMessageUseCase, inAppCommunicationManager, analyticsManager
        )

        public fun newInstance(
            getMessageUseCase: GetMessageUseCase,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: MissionsTracker
        ): ShowInAppMessageUseCase = ShowInAppMessageUseCase(
            getMessageUseCase, inAppCommunicationManager, analyticsManager
        )
    }
}
