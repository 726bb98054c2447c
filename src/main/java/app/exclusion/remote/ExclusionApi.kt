/*
 * Declares the Retrofit endpoints for closing and excluding an account. Closure reasons,
 * self-exclusion reasons and restricted access rights come back as Single values, and reactivation
 * also returns a Single. Self-exclusion, player closure and temporary closure are Completable
 * calls that return no body. The paths are relative, so each one resolves against the base URL of
 * whichever Retrofit instance creates the interface.
 */
package app.exclusion.remote

import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionReactivateAccountWrapperDto
import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionReasonDto
import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionRequestDto
import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionRestrictedAccessRightsDto
import com.jaldavex.account.features.exclusion.data.api.dto.SelfExclusionRequestDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ExclusionApi {
    @GET("v1/me/temporary-closure/reasons")
    fun getTemporaryClosureReasons(): Single<List<ExclusionReasonDto>>

    @POST("account/status/reactivateAccount")
    fun reactivateAccount(): Single<ExclusionReactivateAccountWrapperDto>

    @GET("v1/me/status/restricted-access-rights")
    fun getRestrictedAccessRights(): Single<ExclusionRestrictedAccessRightsDto>

    @POST("v2/me/self-exclusion")
    fun selfExclude(
        @Body selfExclusionRequestDto: SelfExclusionRequestDto,
    ): Completable

    /**
     * Both headers are sent with the literal value true on every call, and the request carries no
     * body.
     */
    @POST("v1/me/close-by-player")
    @Headers("X-BG-FINGERPRINT: true", "X-Correlation-ID: true")
    fun closeByPlayer(): Completable

    @GET("v2/me/self-exclusion/reasons")
    fun getSelfExclusionReasons(): Single<List<ExclusionReasonDto>>

    @POST("v1/me/temporary-closure")
    @Headers("X-BG-FINGERPRINT: true", "X-Correlation-ID: true")
    fun temporaryClosure(
        @Body exclusionRequestDto: ExclusionRequestDto,
    ): Completable
}
