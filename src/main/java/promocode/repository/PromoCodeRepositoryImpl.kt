/*
 * Implements CodeRepository by passing check and redeem requests for a code straight to
 * PromoCodeApiClient. Its Single of Result is returned unchanged, with no caching, validation or
 * error mapping.
 */
package promocode.repository

import com.jaldavex.promocode.data.api.PromoCodeApiClient
import app.promo.model.PromoCheckSuccess
import app.promo.model.PromoError
import app.promo.model.PromoRedeemSuccess
import com.github.michaelbull.result.Result
import io.reactivex.Single
import promocode.CodeRepository

class PromoCodeRepositoryImpl(
    private val promoCodeApiClient: PromoCodeApiClient
) : CodeRepository {

    override fun checkPromoCode(code: String): Single<Result<PromoCheckSuccess, PromoError>> {
        return promoCodeApiClient.checkPromoCode(code)
    }

    override fun redeemPromoCode(code: String): Single<Result<PromoRedeemSuccess, PromoError>> {
        return promoCodeApiClient.redeemPromoCode(code)
    }
}
