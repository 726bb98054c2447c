/*
 * Looks up an in-app message by identifier, delegating entirely to the message manager's
 * findMessage.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager

class GetMessageUseCase(
    private val inAppCommunicationManager: InAppMessageManager,
) {
    fun getMessage(messageIdentifier: String) =
        inAppCommunicationManager.findMessage(
            messageIdentifier,
        )
}
