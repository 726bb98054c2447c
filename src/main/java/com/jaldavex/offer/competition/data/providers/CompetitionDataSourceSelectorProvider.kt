package com.jaldavex.offer.competition.data.providers

import com.jaldavex.offer.competition.data.datasources.competition.CompetitionRepositoryDataSource.CompetitionRepositoryDataSourceFactory
import com.jaldavex.offer.competition.data.datasources.competition.PollingCompetitionDataSource.PollingCompetitionDataSourceFactory
import com.jaldavex.sdk.featureflip.FeatureFlipManager

/**
 * Keeps the three wrapped dependencies and calls get() on them only inside get(), never in the
 * constructor.
 */
class CompetitionDataSourceSelectorProvider(
    private val featureFlipManager: n90.a_2<FeatureFlipManager>,
    private val grpcCompetitionDataSource: n90.a_2<CompetitionRepositoryDataSourceFactory>,
    private val legacyDataSourceFactory: n90.a_2<PollingCompetitionDataSourceFactory>
) : n80.c_2<CompetitionDataSourceSelector> {

    /**
     * Returns a new CompetitionDataSourceSelector on every call. Nothing is cached here.
     */
    override fun get(): CompetitionDataSourceSelector {
        return createCompetitionDataSourceSelector(
            featureFlipManager.get(),
            grpcCompetitionDataSource.get(),
            legacyDataSourceFactory.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            featureFlipManager: n90.a_2<FeatureFlipManager>,
            grpcCompetitionDataSource: n90.a_2<CompetitionRepositoryDataSourceFactory>,
            legacyDataSourceFactory: n90.a_2<PollingCompetitionDataSourceFactory>
        ): CompetitionDataSourceSelectorProvider {
            return CompetitionDataSourceSelectorProvider(
                featureFlipManager,
                grpcCompetitionDataSource,
                legacyDataSourceFactory
            )
        }

        /**
         * get() routes through this path, so both ways of obtaining a selector construct it
         * identically from resolved values.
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
