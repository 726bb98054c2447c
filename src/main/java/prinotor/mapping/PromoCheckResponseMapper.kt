/*
 * Turns a Retrofit promo-check response into a Result. A successful body becomes Ok with its
 * reward amount, and a 422 error body is parsed with Moshi into PromoErrorDto and mapped to Err
 * through CodeStatusMapper. Other responses fall back to Err with PromoCheckError.UNKNOWN.
 */
package prinotor.mapping

import app.promo.model.PromoCheckError
import app.promo.model.PromoCheckSuccess
import app.promo.model.PromoError
import com.jaldavex.promocode.data.api.dto.PromoCheckDto
import com.jaldavex.promocode.data.api.dto.PromoErrorDto
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.squareup.moshi.Moshi
import retrofit2.Response

class PromoCheckResponseMapper constructor(
    private val moshi: Moshi,
    private val promoErrorTypeDomainMapper: CodeStatusMapper,
) {

    private fun mapSuccess(dto: PromoCheckDto): Result<PromoCheckSuccess, PromoError> =
        Ok(
            PromoCheckSuccess(
                dto.rewardAmount,
            ),
        )

    private fun mapError(dto: PromoErrorDto): Result<PromoCheckSuccess, PromoError> =
        Err(
            PromoError(
                type = promoErrorTypeDomainMapper.toStatus(dto.type),
            ),
        )

    /**
     * Both branches yield null when nothing maps, for example a 2xx with an empty body or a 500,
     * so the trailing Elvis supplies UNKNOWN. Malformed JSON in a 422 body makes Moshi throw
     * instead.
     */
    fun map(response: Response<PromoCheckDto>): Result<PromoCheckSuccess, PromoError> {
        return if (response.isSuccessful) {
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
}
