package com.jaldavex.pelladex.data.api

import com.jaldavex.pelladex.data.api.legacy.PellaDexRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Observable

class PellaDexDataSourceRouter(
    private val featureFlipManager: FeatureFlipManager,
    private val grpcPellaDexDataSourceFactory: SelectionPellaDexRepository.Factory,
    private val legacyPellaDexDataSourceFactory: PellaDexRepository.Factory,
) {

    /**
     * Every value the flag observable emits builds a new data source for this event: true picks
     * the gRPC factory, false the legacy one.
     */
    fun getPellaDexEvent(eventId: Long): Observable<PellaDexDataSource> {
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
            .map {
                if (it) {
                    grpcPellaDexDataSourceFactory.create(eventId)
                } else {
                    legacyPellaDexDataSourceFactory.create(eventId)
                }
            }
    }
}
