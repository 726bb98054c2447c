/*
 * Declares the referral HTTP endpoints as RxJava Singles: the user's referral code, checking a
 * code, a page of godchildren and the referral bonus. The return types differ: a Result with
 * ApiErrorDto, a raw Response, or a plain DTO.
 */
package referral.api

import app.annotations.Headers
import app.annotations.HttpGet
import app.annotations.Path
import app.annotations.Query
import com.jaldavex.feature.referral.data.api.dto.GetReferralCodeResponseDto
import com.jaldavex.feature.referral.data.api.dto.ReferralBonusDto
import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildrenDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import io.reactivex.Single
import retrofit2.Response

internal interface ReferralApi {

    @HttpGet("v2/me/referral/referral-code")
    fun getReferralCode() : Single<Result<GetReferralCodeResponseDto, ApiErrorDto>>

    @HttpGet("v1/account/referral/code/{code}")
    @Headers("isPublic: true;")
    fun checkReferralCode(@Path("code") code: String): Single<Response<Void>>

    @HttpGet("v1/me/referral/godchildren")
    fun getGodchildren(@Query("page") page: String?): Single<ReferralGodchildrenDto>

    @HttpGet("v1/referral")
    @Headers("isPublic: true;")
    fun getReferralBonus(): Single<ReferralBonusDto>
}
