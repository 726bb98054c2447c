/*
 * Wraps a RewardGameUrlService built from the given Retrofit and forwards both reward-game URL
 * fetches to it.
 */
package app.kong

import app.melneto.RewardGameUrlService
import retrofit2.Retrofit

class KongApiClient(kongRetrofit: Retrofit) {
    private val service = RewardGameUrlService(kongRetrofit)

    fun getSportRewardGame(uuid: String) = service.fetchDalmerixUrl(uuid)

    fun getUrl(uuid: String) = service.fetchRewardGameUrl(uuid)
}
