package app.melneto

import com.jaldavex.feature.melneto.data.api.dto.RewardGameUrlDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
internal interface RewardGameUrlApi {

    /**
     * The two routes differ only by the dalmerix segment, and both return the same DTO.
     */
    @GET("v1/me/dalmerix/reward-games/{uuid}/view")
    fun getDalmerixUrl(@Path("uuid") uuid: String): Single<RewardGameUrlDto>

    @GET("v1/me/reward-games/{uuid}/view")
    fun getUrl(@Path("uuid") uuid: String): Single<RewardGameUrlDto>
}
