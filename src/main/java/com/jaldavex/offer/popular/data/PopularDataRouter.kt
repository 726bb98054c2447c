/*
 * Chooses which popular-data source to use from a feature flag and keeps choosing as the flag
 * changes, returning a stream of sources rather than one.
 */
package com.jaldavex.offer.popular.data

import com.jaldavex.offer.popular.data.api.GrpcPopularDataSource
import com.jaldavex.offer.popular.data.api.PopularDataSource
import com.jaldavex.offer.popular.data.api.PopularPollingSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Observable

class PopularDataRouter(
    private val featureFlipManager: FeatureFlipManager,
    private val grpcPopularDataSourceFactory: GrpcPopularDataSource.Factory,
    private val httpPopularDataSourceFactory: PopularPollingSource.Factory
) {

    // Picks the gRPC source when the feature flag is on, the HTTP source otherwise.
    fun getPopularDataSource(userId: () -> String): Observable<PopularDataSource> {
        // Each flag emission builds a fresh source, even when the value repeats; userId is passed
        // on unevaluated, so the source reads the id later.
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
            .map { isEnabledOfferingTransfoNP ->
                if (isEnabledOfferingTransfoNP) {
                    grpcPopularDataSourceFactory.create(userId)
                } else {
                    httpPopularDataSourceFactory.create(userId)
                }
            }
    }
}
