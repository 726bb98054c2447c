/*
 * Dagger factory for ScoreboardRepository. Each get call pulls the gRPC client, the language
 * holder and the mapper from their providers and passes them to newInstance, so every call yields
 * a new repository.
 */
package com.jaldavex.core.scoreboard.data.api

import app.collections2.ScoreboardMapper
import locale.LanguageCodeHolder
import dagger.internal.Factory
import javax.inject.Provider

class ScoreboardRepositoryProvider(
    private val scoreboardGrpcClient: Provider<ScoreboardGrpcClient>,
    private val languageCodeManager: Provider<LanguageCodeHolder>,
    private val grpcScoreboardMapper: Provider<ScoreboardMapper>,
) : Factory<ScoreboardRepository> {
    /**
     * The providers are resolved on each get call and not at construction, so building this
     * factory obtains none of the dependencies.
     */
    override fun get(): ScoreboardRepository = newInstance(
        scoreboardGrpcClient.get(),
        languageCodeManager.get(),
        grpcScoreboardMapper.get(),
    )

    companion object {
        // create only stores the providers. newInstance is for callers that already hold all three
        // dependencies.
        @JvmStatic
        fun create(
            scoreboardGrpcClient: Provider<ScoreboardGrpcClient>,
            languageCodeManager: Provider<LanguageCodeHolder>,
            grpcScoreboardMapper: Provider<ScoreboardMapper>,
        ) =
            ScoreboardRepositoryProvider(
                scoreboardGrpcClient,
                languageCodeManager,
                grpcScoreboardMapper,
            )

        fun newInstance(
            scoreboardGrpcClient: ScoreboardGrpcClient,
            languageCodeManager: LanguageCodeHolder,
            grpcScoreboardMapper: ScoreboardMapper,
        ) =
            ScoreboardRepository(
                scoreboardGrpcClient,
                languageCodeManager,
                grpcScoreboardMapper,
            )
    }
}
