package promocode

import io.reactivex.Single

/** Checks a promo code and redeems it at the promotion service. */
interface CodeRepository {
    fun checkPromoCode(code: String): Single<Any>
    fun redeemPromoCode(code: String): Single<Any>
}
