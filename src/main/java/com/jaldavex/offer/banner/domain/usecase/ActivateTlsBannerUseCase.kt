/*
 * Opts the user into the mission behind the current banner: takes the first value from the banner
 * source (empty if none arrives), records a CTA event, then opts in and returns the banner's
 * template even when opt-in fails.
 */
package com.jaldavex.offer.banner.domain.usecase

import com.jaldavex.inappmessage.model.Template
import com.jaldavex.mission.domain.usecase.MissionOptInUseCase
import com.jaldavex.sdk.rx.Optional
import io.reactivex.Single
import missions.MissionsTracker

class ActivateTlsBannerUseCase(
    private val getTlsBannerUseCase: PopularBetsCtaBannerUseCase,
    private val activateBannerUseCase: MissionOptInUseCase,
    private val analyticsManager: MissionsTracker
) {

    fun activate(): Single<Template> = getTlsBannerUseCase.execute()
        .first(Optional.Empty)
        .map { it.getOrNull() }
        .doOnSuccess {
            // Passes true here, where the deactivate use case passes false for the same tracking
            // call.
            if (it != null) analyticsManager.trackInAppMessageCta(it.concreteMissionId, it.template.name, true)
        }
        .flatMap<Template> { message ->
            activateBannerUseCase.optInMission(message.userMissionId!!)
                .andThen(Single.just(message.template))
                .onErrorReturn { message.template }
        }
}
