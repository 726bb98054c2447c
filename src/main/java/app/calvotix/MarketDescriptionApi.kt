/*
 * Retrofit endpoint that fetches one market's description as a String, by market id and language
 * query.
 */
package app.calvotix

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
interface MarketDescriptionApi {
    @GET("api/pub/markets/{id}/description")
    fun fetchDescription(@Path("id") marketId: Int,
                         @Query("language") language: String): Single<String>
}
