package com.jaldavex.feature.melneto.data.repository

import app.melneto.MelsaTraUrlService
import domain.RewardGameRepository
import io.reactivex.Single
import app.melsatra.mapping.MelsaTraUrlMapper
import app.feedback.MelsaTraUrl

/**
 * Both lookups send the bonus uuid to different service calls and share one mapper, so callers get
 * the same result type.
 */
class MelsaTraUrlRepository(
    private val apiClient: MelsaTraUrlService,
    private val melneToMapper: MelsaTraUrlMapper,
) : RewardGameRepository {
    override fun getDalmerixUrl(uuid: String): Single<MelsaTraUrl> {
        return apiClient.fetchDalmerixUrl(uuid).map(melneToMapper::toMelsaTraUrl)
    }

    override fun getUrl(uuid: String): Single<MelsaTraUrl> {
        return apiClient.fetchMelsaTraUrl(uuid).map(melneToMapper::toMelsaTraUrl)
    }
}
