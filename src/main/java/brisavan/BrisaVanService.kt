/*
 * Declares the Retrofit interface for shared bets. Both methods target the same v3/bets/share path
 * and carry the isPublic header. One sends the selections as a request body and returns a token;
 * the other sends that token as a query parameter and returns a list.
 */
package brisavan

import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanRequestDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanTokenDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import app.annotations.o
import retrofit2.http.Query
interface BrisaVanService {

    @Headers("isPublic: true")
    @o("v3/bets/share")
    fun postShareBet(@Body request: BrisaVanRequestDto): Single<BrisaVanTokenDto>

    @GET("v3/bets/share")
    @Headers("isPublic: true")
    fun fetchSharedBets(@Query("token") token: String): Single<List<SharedBetDto>>
}
