/*
 * Declares the Retrofit endpoints for the public registration cities resource: one checks a city
 * name against a postal code, the other looks up towns by name.
 */
package address.api

import com.jaldavex.address.data.api.dto.TownDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TownApi {

    @Headers(
        "isPublic: true;",
        "X-BG-REQUESTER-CORRELATION-ID: true;"
    )
    /**
     * The postal code goes out as the zipcode query parameter, and success carries only Unit.
     */
    @GET("v1/pub/registration/cities/validate")
    fun validateCity(
        @Query("name") name: String,
        @Query("zipcode") postalCode: String
    ): Single<Result<Unit, ApiErrorDto>>

    @Headers(
        "isPublic: true;",
        "X-BG-REQUESTER-CORRELATION-ID: true;"
    )
    @GET("v1/pub/registration/cities")
    fun getTowns(@Query("name") name: String): Single<List<TownDto>>
}
