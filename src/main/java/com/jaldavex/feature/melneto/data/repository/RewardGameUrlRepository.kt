/*
 * Fetches reward game URLs from RewardGameUrlService and maps each response through
 * RewardGameUrlMapper into a RewardGameUrl, returned as a Single.
 */
package com.jaldavex.feature.melneto.data.repository

import app.melneto.RewardGameUrlService
import domain.RewardGameRepository
import io.reactivex.Single
import app.melsatra.mapping.RewardGameUrlMapper
import app.feedback.RewardGameUrl

class RewardGameUrlRepository(
    private val apiClient: RewardGameUrlService,
    private val melneToMapper: RewardGameUrlMapper,
) : RewardGameRepository {
    /**
     * Same mapping as getUrl, but backed by fetchDalmerixUrl.
     */
    override fun getDalmerixUrl(uuid: String): Single<RewardGameUrl> {
        return apiClient.fetchDalmerixUrl(uuid).map(melneToMapper::toRewardGameUrl)
    }

    override fun getUrl(uuid: String): Single<RewardGameUrl> {
        return apiClient.fetchRewardGameUrl(uuid).map(melneToMapper::toRewardGameUrl)
    }
}
