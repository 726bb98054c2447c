package com.jaldavex.core.scoreboard.data.api

import app.collections2.ScoreboardMapper
import locale.LanguageCodeHolder
import n80.c_2
import n90.a_2

class ScoreboardRepositoryProvider(
    private val scoreboardGrpcClient: a_2<ScoreboardGrpcClient>,
    private val languageCodeManager: a_2<LanguageCodeHolder>,
    private val grpcScoreboardMapper: a_2<ScoreboardMapper>,
) : c_2<ScoreboardRepository> {
    /**
     * Each call resolves all three dependencies again and builds a new ScoreboardRepository;
     * nothing is cached here.
     */
    override fun get(): ScoreboardRepository = newInstance(
        scoreboardGrpcClient.get(),
        languageCodeManager.get(),
        grpcScoreboardMapper.get(),
    )

    companion object {
        // JvmStatic lets Java call create statically; newInstance lacks it and must be reached
        // through Companion from Java.
        @JvmStatic
        fun create(
            scoreboardGrpcClient: a_2<ScoreboardGrpcClient>,
            languageCodeManager: a_2<LanguageCodeHolder>,
            grpcScoreboardMapper: a_2<ScoreboardMapper>,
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
