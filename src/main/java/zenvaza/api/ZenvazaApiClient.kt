/*
 * Wraps the ZenvazaApi built from the given Retrofit and forwards each call, except that guessBet
 * wraps the plain period id in a TimeRangeIdDto body.
 */
package zenvaza.api

import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.ZenvazaDetailsDto
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.TimeRangeIdDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class ZenvazaApiClient(
        retrofit: Retrofit,
) {
    /**
     * Created once at construction, so all calls on this client share the same api instance.
     */
    private val api: ZenvazaApi = retrofit.create(ZenvazaApi::class.java)

    fun getChallengeDetails(challengeId: String): Single<ZenvazaDetailsDto> =
            api.getChallengeDetails(challengeId)

    fun guessBet(challengeId: String, betId: String, periodId: String): Completable =
            api.guessBet(challengeId, betId, TimeRangeIdDto(periodId))

    fun claimChallenge(challengeId: String): Completable = api.claimChallenge(challengeId)
}
