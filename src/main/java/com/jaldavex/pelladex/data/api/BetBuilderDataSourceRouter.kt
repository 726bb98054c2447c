/*
 * Picks between the gRPC-backed and legacy bet-builder data sources according to a feature flag.
 */
package com.jaldavex.pelladex.data.api

import com.jaldavex.pelladex.data.api.legacy.BetBuilderRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Observable

class BetBuilderDataSourceRouter(
    private val featureFlipManager: FeatureFlipManager,
    private val grpcBetBuilderDataSourceFactory: SelectionBetBuilderRepository.Factory,
    private val legacyBetBuilderDataSourceFactory: BetBuilderRepository.Factory,
) {

    /**
     * Maps each flag emission to a newly created source, where true picks the gRPC factory and
     * false the legacy one. Every emission, even a repeated value, therefore yields a fresh
     * instance.
     */
    fun getBetBuilderEvent(eventId: Long): Observable<BetBuilderDataSource> {
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
            .map {
                if (it) {
                    grpcBetBuilderDataSourceFactory.create(eventId)
                } else {
                    legacyBetBuilderDataSourceFactory.create(eventId)
                }
            }
    }
}
