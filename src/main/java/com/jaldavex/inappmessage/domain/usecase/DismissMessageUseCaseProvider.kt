package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import n80.c_2
import n90.a_2

/**
 * Supplies DismissMessageUseCase from a lazily fetched manager.
 */
class DismissMessageUseCaseProvider(private val inAppCommunicationManager: a_2<InAppMessageManager>): c_2<DismissMessageUseCase>{
    companion object {
        @JvmStatic
        fun create(inAppCommunicationManager: a_2<InAppMessageManager>): DismissMessageUseCaseProvider {
            return DismissMessageUseCaseProvider(inAppCommunicationManager)
        }

        fun createUseCase(inAppCommunicationManager: InAppMessageManager): DismissMessageUseCase {
            return DismissMessageUseCase(inAppCommunicationManager)
        }
    }
    /**
     * Each get returns a new DismissMessageUseCase built from the manager fetched at that moment.
     */
    override fun get() = createUseCase(inAppCommunicationManager.get())
}
