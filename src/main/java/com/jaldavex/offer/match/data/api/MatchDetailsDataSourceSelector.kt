/*
 * Picks the MatchDataSource implementation for an event id from a feature flag. When
 * offeringTransfoNewPlatformEnabledFront is on, grpcDataSource builds the source; otherwise the
 * HTTP factory does.
 */
package com.jaldavex.offer.match.data.api

import com.jaldavex.offer.match.data.api.MatchDetailsEventSource.MatchDetailsSourceFactory
import com.jaldavex.offer.match.data.api.MatchDetailsHttpDataSource.MatchDetailsDataSourceFactory
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class MatchDetailsDataSourceSelector(
    private val httpDataSourceFactory: MatchDetailsDataSourceFactory,
    private val grpcDataSource: MatchDetailsSourceFactory,
    private val featureFlipManager: FeatureFlipManager
) {
    /**
     * The flag is read on every call, so a change affects only sources selected afterwards.
     */
    fun select(eventId: Long): MatchDataSource =
        if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
            grpcDataSource.create(eventId)
        } else {
            httpDataSourceFactory.create(eventId)
        }
}
