package com.jaldavex.mission

import com.jaldavex.mission.dto.ChallengesDto
import com.jaldavex.mission.dto.MissionClaimableDto
import com.jaldavex.mission.dto.MissionDto
import com.jaldavex.mission.dto.MissionEligibilitiesDto
import com.jaldavex.mission.dto.MissionSelectionRequestDto
import com.jaldavex.mission.dto.MissionTncDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoint paths are relative to the client's base URL. Each endpoint pins its own API
 * version (v1 to v4), so changing one path does not move the others.
 */
interface MissionApi {

    @GET("v2/me/missions/terms_and_conditions")
    fun getTermsAndConditions(): Single<MissionTncDto>

    /**
     * Retrofit substitutes the identifier into the path and URL-encodes it by default.
     */
    @GET("v2/me/missions/{identifier}")
    fun getMission(
        @Path("identifier") missionIdentifier: String
    ): Single<MissionDto>

    /**
     * @param universes: Les univers à retourner (Plusieurs univers peuvent être passés)
     * @param types: Le type de challenge à retourner (Plusieurs types de challenges peuvent être passés).
     */
    @GET("v3/me/challenges")
    fun getChallenges(@Query("universe") universes: Array<String>, @Query("type") vararg types: String): Single<ChallengesDto>

    /**
     * POST so the list of selections can be sent as the request body.
     */
    @POST("v4/me/mission-eligibilities")
    fun getEligibilities(@Body missionSelections: List<MissionSelectionRequestDto>): Single<List<MissionEligibilitiesDto>>

    /**
     * Opt-in for a specific mission identified by [missionIdentifier]
     */
    @POST("v1/me/missions/{identifier}/optin")
    fun optIn(@Path("identifier") missionIdentifier: String): Completable

    /**
     * Opt-out for a specific mission identified by [missionIdentifier]
     */
    @DELETE("v1/me/missions/{identifier}/optin")
    fun optOut(@Path("identifier") missionIdentifier: String): Completable

    /**
     * Claims the mission identified by [missionIdentifier]
     */
    @POST("v1/me/missions/{identifier}/claims")
    fun claimRewards(@Path("identifier") missionIdentifier: String): Single<List<MissionClaimableDto>>
}
