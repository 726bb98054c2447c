/*
 * Wraps a ReferralApi created from the given Retrofit and maps each response to what callers use.
 * A code check becomes a success flag, the bonus DTO becomes its amount and godchildren become
 * domain objects. The referral code result passes through unchanged.
 */
package referral.api

import app.deposit.ReferralGodchildren
import com.jaldavex.feature.referral.data.api.dto.ReferralBonusDto
import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildrenDto
import referral.toDomain
import retrofit2.Response
import retrofit2.Retrofit

class ReferralRepository(retrofit: Retrofit) {

    private val api: ReferralApi = retrofit.create(ReferralApi::class.java)

    fun checkReferralCode(code: String) = api
        .checkReferralCode(code)
        .map(ReferralCodeStatusMapper::isSuccessful)

    fun getBonusAmount() = api
        .getReferralBonus()
        .map(ReferralBonusMapper::toAmount)

    fun getReferralCode() = api.getReferralCode()

    fun getGodchildren(page: String?) = api
        .getGodchildren(page)
        .map(GodchildrenMapper::toGodchild)

    private object GodchildrenMapper {

        fun toGodchild(dto: ReferralGodchildrenDto): ReferralGodchildren = dto.toDomain()
    }

    private object ReferralCodeStatusMapper {

        // Server errors are raised; any other code other than 200 maps to false.
        fun isSuccessful(response: Response<Void>) =
            when (response.code()) {
                200 -> true
                else -> if (response.code() >= 500) {
                    // For example, 503 throws an Error with the response message, while 404 or 302
                    // returns false.
                    throw Error(response.message())
                } else {
                    false
                }
            }
    }

    private object ReferralBonusMapper {

        fun toAmount(dto: ReferralBonusDto) = dto.bonus
    }
}
