/*
 * A Retrofit service for leaderboard missions that opts in, fetches claimables and fetches terms
 * by universe; paths resolve against the Retrofit base URL and results come back as RxJava types.
 */
package mission.data

import com.jaldavex.mission.dto.MissionClaimableDto
import com.jaldavex.mission.dto.MissionTncDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MissionApi {
    /**
     * {identifier} is filled from missionIdentifier; the Completable carries no response body.
     */
    @POST("v1/me/leaderboards/{identifier}/optin")
    fun optInToLeaderboard(@Path("identifier") missionIdentifier: String): Completable

    @POST("v1/me/leaderboards/{identifier}/claims")
    fun fetchLeaderboardClaims(@Path("identifier") missionIdentifier: String): Single<List<MissionClaimableDto>>

    @GET("v1/dalmerix/leaderboards/terms_and_conditions")
    fun fetchLeaderboardTermsAndConditions(@Query("universe") universe: String): Single<MissionTncDto>
}
