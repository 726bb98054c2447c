package promocode

import app.promo.model.PromoCheckSuccess
import app.promo.model.PromoError
import app.promo.model.PromoRedeemSuccess
import com.github.michaelbull.result.Result
import io.reactivex.Single

/** Checks a promo code and redeems it at the promotion service. */
interface CodeRepository {
    fun checkPromoCode(code: String): Single<Result<PromoCheckSuccess, PromoError>>
    fun redeemPromoCode(code: String): Single<Result<PromoRedeemSuccess, PromoError>>
}
