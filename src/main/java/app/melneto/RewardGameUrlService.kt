/*
 * Fetches a reward game's view url by uuid, over either the dalmerix route or the plain one,
 * through a Retrofit-built API.
 */
package app.melneto

import com.jaldavex.feature.melneto.data.api.dto.RewardGameUrlDto
import io.reactivex.Single
import retrofit2.Retrofit

class RewardGameUrlService(kongRetrofit: Retrofit) {

    /**
     * Retrofit builds the API implementation once, when the service is constructed.
     */
    private val api = kongRetrofit.create(RewardGameUrlApi::class.java)

    fun fetchDalmerixUrl(uuid: String): Single<RewardGameUrlDto> {
        return api.getDalmerixUrl(uuid)
    }

    fun fetchRewardGameUrl(uuid: String): Single<RewardGameUrlDto> {
        return api.getUrl(uuid)
    }
}
