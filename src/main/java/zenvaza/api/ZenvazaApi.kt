/*
 * Declares the HTTP endpoints for the current user's zenvaza challenges, which ZenvazaApiClient
 * turns into an implementation with Retrofit.create. Reading a challenge's details returns a
 * Single holding a ZenvazaDetailsDto. Guessing a bet and claiming a challenge return a
 * Completable, which reports only success or failure.
 */
package zenvaza.api

import app.annotations.Body
import app.annotations.HttpGet
import app.annotations.HttpPost
import app.annotations.Path
import app.annotations.Put
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.ZenvazaDetailsDto
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.TimeRangeIdDto
import io.reactivex.Completable
import io.reactivex.Single

interface ZenvazaApi {

    @HttpGet("/api/v1/me/zenvaza-challenges/{challenge_id}")
    fun getChallengeDetails(
            @Path("challenge_id") challengeId: String
    ): Single<ZenvazaDetailsDto>

    /**
     * Both path segments must be filled in, and the chosen time range goes in the request body as
     * a TimeRangeIdDto.
     */
    @Put("/api/v1/me/zenvaza-challenges/{challenge_id}/bets/{bet_id}/guess")
    fun guessBet(
            @Path("challenge_id") challengeId: String,
            @Path("bet_id") betId: String,
            @Body timeRangeId: TimeRangeIdDto
    ): Completable

    @HttpPost("/api/v1/me/zenvaza-challenges/{challenge_id}/claim")
    fun claimChallenge(
            @Path("challenge_id") challengeId: String
    ): Completable
}
