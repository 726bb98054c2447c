/*
 * Dagger factory for DismissMessageUseCase that keeps a Provider of the message manager.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

class DismissMessageUseCaseProvider(private val inAppCommunicationManager: Provider<InAppMessageManager>): Factory<DismissMessageUseCase>{
    companion object {
        /**
         * Creates the factory from the manager Provider without resolving it.
         */
        @JvmStatic
        fun create(inAppCommunicationManager: Provider<InAppMessageManager>): DismissMessageUseCaseProvider {
            return DismissMessageUseCaseProvider(inAppCommunicationManager)
        }

        fun createUseCase(inAppCommunicationManager: InAppMessageManager): DismissMessageUseCase {
            return DismissMessageUseCase(inAppCommunicationManager)
        }
    }
    /**
     * Resolves the manager Provider on every call and returns a new use case built by
     * createUseCase.
     */
    override fun get() = createUseCase(inAppCommunicationManager.get())
}
