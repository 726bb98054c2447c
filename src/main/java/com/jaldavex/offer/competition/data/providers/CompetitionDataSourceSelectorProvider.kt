/*
 * Dagger factory for CompetitionDataSourceSelector. get() resolves the feature-flip manager and
 * both competition data source factories from their providers, then hands them to
 * createCompetitionDataSourceSelector, which calls the selector constructor. The static create
 * wraps the three providers into this factory without resolving any of them.
 */
package com.jaldavex.offer.competition.data.providers

import com.jaldavex.offer.competition.data.datasources.competition.CompetitionRepositoryDataSource.CompetitionRepositoryDataSourceFactory
import com.jaldavex.offer.competition.data.datasources.competition.PollingCompetitionDataSource.PollingCompetitionDataSourceFactory
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class CompetitionDataSourceSelectorProvider(
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
    private val grpcCompetitionDataSource: javax.inject.Provider<CompetitionRepositoryDataSourceFactory>,
    private val legacyDataSourceFactory: javax.inject.Provider<PollingCompetitionDataSourceFactory>
) : dagger.internal.Factory<CompetitionDataSourceSelector> {

    /**
     * Providers are resolved only here, on each call, and every call returns a new selector.
     */
    override fun get(): CompetitionDataSourceSelector {
        // Argument order follows the selector constructor: flag manager, then gRPC factory, then
        // legacy polling factory.
        return createCompetitionDataSourceSelector(
            featureFlipManager.get(),
            grpcCompetitionDataSource.get(),
            legacyDataSourceFactory.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach create on the class itself instead of through
         * Companion.
         */
        @JvmStatic
        fun create(
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
            grpcCompetitionDataSource: javax.inject.Provider<CompetitionRepositoryDataSourceFactory>,
            legacyDataSourceFactory: javax.inject.Provider<PollingCompetitionDataSourceFactory>
        ): CompetitionDataSourceSelectorProvider {
            return CompetitionDataSourceSelectorProvider(
                featureFlipManager,
                grpcCompetitionDataSource,
                legacyDataSourceFactory
            )
        }

        /**
         * Builds a selector directly from already resolved dependencies, skipping the providers.
         */
        fun createCompetitionDataSourceSelector(
            featureFlipManager: FeatureFlipManager,
            grpcCompetitionDataSource: CompetitionRepositoryDataSourceFactory,
            legacyDataSourceFactory: PollingCompetitionDataSourceFactory
        ): CompetitionDataSourceSelector {
            return CompetitionDataSourceSelector(
                featureFlipManager,
                grpcCompetitionDataSource,
                legacyDataSourceFactory
            )
        }
    }
}
