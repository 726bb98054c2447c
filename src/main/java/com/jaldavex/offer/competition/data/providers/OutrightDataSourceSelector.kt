/*
 * Maps the new-platform feature flag to a stream of outright data sources for one competition. The
 * gRPC factory builds the source when the flag is true, and the polling factory builds it
 * otherwise.
 */
package com.jaldavex.offer.competition.data.providers

import com.jaldavex.offer.competition.data.datasources.outright.OutrightDataSource2
import com.jaldavex.offer.competition.data.datasources.outright.OutrightDataSource.Factory as OutrightDataSourceFactory
import com.jaldavex.offer.competition.data.datasources.outright.OutrightPollingDataSource.Factory as OutrightPollingDataSourceFactory
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class OutrightDataSourceSelector(
    private val featureFlipManager: FeatureFlipManager,
    private val grpcOutrightDataSource: OutrightDataSourceFactory,
    private val legacyOutrightDataSource: OutrightPollingDataSourceFactory
) {

    // Picks the gRPC or the legacy data source each time the feature flag emits.
    fun observeDataSource(competitionId: Long): io.reactivex.Observable<OutrightDataSource2> {
        // Each emitted flag value creates a fresh data source, because this chain does not skip
        // repeated values.
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront
            .observe()
            .map {
                // Both factory results are typed as OutrightDataSource2, so subscribers see one
                // type whichever branch runs.
                if (it) {
                    grpcOutrightDataSource.create(competitionId)
                } else {
                    legacyOutrightDataSource.create(competitionId)
                }
            }
    }
}
