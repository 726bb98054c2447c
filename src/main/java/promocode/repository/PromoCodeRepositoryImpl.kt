package promocode.repository

import com.jaldavex.promocode.data.api.PromoCodeApiClient
import io.reactivex.Single
import promocode.CodeRepository

class PromoCodeRepositoryImpl(
    private val promoCodeApiClient: PromoCodeApiClient
) : CodeRepository {

    /**
     * Both calls delegate straight to the API client, with no checking or caching of the code.
     */
    override fun checkPromoCode(code: String): Single<Any> {
        return promoCodeApiClient.checkPromoCode(code)
    }

    override fun redeemPromoCode(code: String): Single<Any> {
        return promoCodeApiClient.redeemPromoCode(code)
    }
}
