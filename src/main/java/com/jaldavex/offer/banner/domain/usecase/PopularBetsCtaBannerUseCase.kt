package com.jaldavex.offer.banner.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.sdk.rx.Optional
import io.reactivex.Observable

/**
 * Use case that exposes the current in-app message to display as a CTA Banner
 * on the Popular Bets screen.
 */
class PopularBetsCtaBannerUseCase(
    private val inAppCommunicationManager: InAppMessageManager
) {

    /**
     * Emits again only when the result differs from the previous one, so unrelated changes to this
     * screen's messages do not re-emit.
     */
    fun execute(): Observable<Optional<InAppMessage>> {
        return inAppCommunicationManager
            .observeMessagesForScreen("Homepage/PopularBets")
            .map { messages ->
                // First message using the CTA banner template, if any
                val message = messages.firstOrNull { it.template is GenericInAppCtaBannerTemplate }
                // Wrapped because an RxJava 2 Observable cannot emit null; None means no CTA
                // banner message.
                if (message != null) Optional.Item(message) else Optional.Empty
            }
            .distinctUntilChanged()
    }
}
