/*
 * Turns the new-platform feature flag into a stream of competition data sources for one
 * competition id, built by either the gRPC repository factory or the polling factory.
 */
package com.jaldavex.offer.competition.data.providers

import com.jaldavex.offer.competition.data.datasources.competition.CompetitionDataSource
import com.jaldavex.offer.competition.data.datasources.competition.CompetitionRepositoryDataSource.CompetitionRepositoryDataSourceFactory
import com.jaldavex.offer.competition.data.datasources.competition.PollingCompetitionDataSource.PollingCompetitionDataSourceFactory
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class CompetitionDataSourceSelector(
    private val featureFlipManager: FeatureFlipManager,
    private val grpcCompetitionDataSource: CompetitionRepositoryDataSourceFactory,
    private val legacyDataSourceFactory: PollingCompetitionDataSourceFactory
) {

    // Picks the gRPC or the legacy data source each time the feature flag emits.
    fun observeDataSource(competitionId: Long, currentFilterId: () -> String?): io.reactivex.Observable<CompetitionDataSource> {
        // A new data source is built on each emission, and nothing in this chain drops repeated
        // flag values, so a re-emitted true still yields a fresh instance.
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront
            .observe()
            .map {
                if (it) {
                    // currentFilterId is passed through without being called here, so the filter
                    // id is read only when the created source invokes the lambda, not at selection
                    // time.
                    grpcCompetitionDataSource.create(competitionId, currentFilterId)
                } else {
                    legacyDataSourceFactory.create(competitionId, currentFilterId)
                }
            }
    }
}
