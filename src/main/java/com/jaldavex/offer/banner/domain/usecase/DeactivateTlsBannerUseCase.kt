/*
 * Dismisses the current banner: takes the first value from the banner source, treating none as
 * empty, and only when a message is present marks it consumed and records a CTA event with false;
 * completes without a value.
 */
package com.jaldavex.offer.banner.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.sdk.rx.Optional
import io.reactivex.Completable
import missions.MissionsTracker

class DeactivateTlsBannerUseCase(
    private val getTlsBannerUseCase: PopularBetsCtaBannerUseCase,
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: MissionsTracker
) {

    fun deactivate(): Completable =
        getTlsBannerUseCase.execute()
            .first(Optional.Empty)
            .doOnSuccess {
                it.getOrNull()?.let { data ->
                    inAppCommunicationManager.markConsumed(data.identifier)
                    analyticsManager.trackInAppMessageCta(data.concreteMissionId, data.template.name, false)
                }
            }
            .ignoreElement()
}
