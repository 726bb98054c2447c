/*
 * Turns a Retrofit promo-redeem response into a Result. A successful body becomes Ok with amount
 * and reward type, and a 422 error body is parsed by Moshi and mapped to Err through
 * CodeStatusMapper. Other responses end as Err with PromoCheckError.UNKNOWN, the same fallback the
 * check flow uses.
 */
package prinotor.mapping

import app.promo.model.PromoCheckError
import app.promo.model.PromoError
import app.promo.model.PromoRedeemSuccess
import app.promo.model.PromoRewardType
import com.jaldavex.promocode.data.api.dto.PromoErrorDto
import com.jaldavex.promocode.data.api.dto.PromoRedeemDto
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.squareup.moshi.Moshi
import promocode.dto.PromoRewardTypeDto
import retrofit2.Response

class PromoRedeemResponseMapper constructor(
    private val moshi: Moshi,
    private val promoErrorTypeDomainMapper: CodeStatusMapper,
) {

    /**
     * With no else branch, this when compiles only while FREEBET is the sole PromoRewardTypeDto
     * case, so a new DTO value needs its own branch.
     */
    private fun mapType(type: PromoRewardTypeDto): PromoRewardType {
        return when (type) {
            PromoRewardTypeDto.FREEBET -> PromoRewardType.FREEBET
        }
    }

    private fun mapError(dto: PromoErrorDto): Result<PromoRedeemSuccess, PromoError> =
        Err(
            PromoError(
                type = promoErrorTypeDomainMapper.toStatus(dto.type)
            )
        )

    private fun mapSuccess(dto: PromoRedeemDto): Result<PromoRedeemSuccess, PromoError> =
        Ok(
            PromoRedeemSuccess(
                amount = dto.amount,
                type = mapType(dto.type),
            ),
        )

    /**
     * For example, a 401 or a 200 with no body produces null and ends at the Elvis fallback, while
     * an unparsable 422 body throws from Moshi.
     */
    fun map(response: Response<PromoRedeemDto>): Result<PromoRedeemSuccess, PromoError> =
        if (response.isSuccessful) {
            response.body()?.let { mapSuccess(it) }
        } else {
            when (response.code()) {
                // 422 responses carry a PromoErrorDto in the error body
                422 -> {
                    response.errorBody()
                        ?.string()
                        ?.let { moshi.adapter(PromoErrorDto::class.java).fromJson(it) }
                        ?.let { mapError(it) }
                }
                else -> null
            }
        } ?: Err(PromoError(type = PromoCheckError.UNKNOWN))
}
