/*
 * Dismisses a message by marking its identifier as consumed in the message manager.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager

class DismissMessageUseCase(private val inAppCommunicationManager: InAppMessageManager) {
    fun dismiss(messageIdentifier: String) {
        inAppCommunicationManager.markConsumed(messageIdentifier)
    }
}
