/*
 * Fetches a market's description through a Retrofit service built once from the injected Retrofit
 * instance.
 */
package app.calvotix

import io.reactivex.Single
import locale.LanguageCodeHolder
import retrofit2.Retrofit

class MarketDescriptionApiClient(private val retrofitCdn: Retrofit,
                                 private val languageCodeManager: LanguageCodeHolder) {
    private val api: MarketDescriptionApi = retrofitCdn.create(MarketDescriptionApi::class.java)

    fun fetchDescription(marketId: Int): Single<String> {
        // The language is read again on each call, so a later language change applies to new
        // requests.
        return api.fetchDescription(marketId, languageCodeManager.getLanguage())
    }
}
