/*
 * Acknowledges that a message was displayed: it calls the manager's display with false, unlike the
 * action flow, then tracks a display event flagged true.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.InAppMessage
import missions.MissionsTracker

class AcknowledgeMessageDisplayUseCase(private val inAppCommunicationManager: InAppMessageManager, private val analyticsManager: MissionsTracker) {
    fun acknowledge(inAppMessage: InAppMessage) {
        inAppCommunicationManager.display(inAppMessage, false)
        analyticsManager.trackInAppMessageDisplay(inAppMessage, true)
    }
}
