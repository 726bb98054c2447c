/*
 * Dagger-style factory that builds a GetMessageUseCase from a Provider of the message manager;
 * get() resolves the provider on each call and constructs a new use case every time.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

internal class GetMessageUseCaseFactory(
    private val inAppCommunicationManager: Provider<InAppMessageManager>
) : Factory<GetMessageUseCase> {
    override fun `get`(): GetMessageUseCase =
        newInstance(inAppCommunicationManager.`get`())

    public companion object {
        @JvmStatic
        public fun create(inAppCommunicationManager: Provider<InAppMessageManager>):
            GetMessageUseCaseFactory = GetMessageUseCaseFactory(inAppCommunicationManager)

        // Builds the use case straight from an already-resolved manager, bypassing any Provider.
        public fun newInstance(inAppCommunicationManager: InAppMessageManager): GetMessageUseCase =
            GetMessageUseCase(inAppCommunicationManager)
    }
}
