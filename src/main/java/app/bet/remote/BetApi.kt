/*
 * Declares the Retrofit endpoints for reading a bet and cancelling a placement; each is a suspend
 * call whose path is resolved against the Retrofit base URL, with the braced segment filled from
 * the @Path argument.
 */
package app.bet.remote

import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.jaldavex.core.bet.data.api.dto.BetWithDalmerixDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface BetApi {

    @GET("v1/me/dalmerix/bets/{betId}")
    suspend fun getBetWithDalmerix(@Path("betId") betId: String): BetWithDalmerixDto

    @POST("v1/me/cancel")
    suspend fun cancelPlacement(@Body request: CancelPlacementRequestDto): CancelPlacementDto

    @GET("v2/me/bets/{id}")
    suspend fun getBetById(@Path("id") betId: String): BetResponseDto

}
