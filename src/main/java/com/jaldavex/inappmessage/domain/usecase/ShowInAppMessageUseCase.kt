/*
 * Fetches a message through GetMessageUseCase and, when one is present, marks it consumed and then
 * records a CTA analytics event; the returned Completable drops the message itself and signals
 * only completion or error.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.AccountActivationV2BannerTemplate
import io.reactivex.Completable
import missions.MissionsTracker

class ShowInAppMessageUseCase(
    private val getMessageUseCase: GetMessageUseCase,
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: MissionsTracker,
) {
    /**
     * An empty optional completes with no side effects, and an error from the lookup, from
     * markConsumed or from tracking surfaces as the Completable's error.
     */
    fun showMessage(messageIdentifier: String): Completable =
        getMessageUseCase
            .getMessage(messageIdentifier)
            .doOnSuccess { messageOptional ->
                messageOptional.getOrNull()?.let { message ->
                    inAppCommunicationManager.markConsumed(message.identifier)
                    // Account activation V2 banners get their own tracking call, and every other
                    // template goes through the generic CTA click event; both pass false as the
                    // second argument.
                    if (message.template is AccountActivationV2BannerTemplate) {
                        analyticsManager.trackAccountActivationCta(message, false)
                    } else {
                        analyticsManager.trackInAppMessageCtaClick(message, false)
                    }
                }
            }.ignoreElement()
}
