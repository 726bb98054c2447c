package com.jaldavex.offer.banner.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.BannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import io.reactivex.Observable

/**
 * Use case that exposes a list of in-app messages to display as Banners
 * on the Popular Bets screen.
 */
class PopularBetsBannerListUseCase(
    private val inAppCommunicationManager: InAppMessageManager
) {

    /**
     * Keeps every BannerTemplate message in order. Emits an empty list when none match, and skips
     * a list equal to the last one.
     */
    fun execute(): Observable<List<InAppMessage>> {
        return inAppCommunicationManager
            .observeMessagesForScreen("Homepage/PopularBets")
            .map { messages -> messages.filter { it.template is BannerTemplate } }
            .distinctUntilChanged()
    }
}
