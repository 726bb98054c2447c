/*
 * Acknowledges a CTA action on a message in two steps: it calls the manager's display with true,
 * then tracks a CTA-click event flagged true.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.InAppMessage
import missions.MissionsTracker

class AcknowledgeMessageActionUseCase(private val inAppCommunicationManager: InAppMessageManager, private val analyticsManager: MissionsTracker) {
    fun acknowledge(inAppMessage: InAppMessage) {
        inAppCommunicationManager.display(inAppMessage, true)
        analyticsManager.trackInAppMessageCtaClick(inAppMessage, true)
    }
}
