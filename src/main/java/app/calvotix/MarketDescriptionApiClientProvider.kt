/*
 * Dagger-style factory that builds MarketDescriptionApiClient instances from two providers. Each
 * get call pulls both providers and delegates to createClient. So each call yields a separate
 * client with its own Retrofit service proxy. The create method only stores the providers and
 * builds nothing.
 */
package app.calvotix

import locale.LanguageCodeHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class MarketDescriptionApiClientProvider(
    private val retrofitCdn: Provider<Retrofit>,
    private val languageCodeManager: Provider<LanguageCodeHolder>
) : Factory<MarketDescriptionApiClient> {

    override fun get(): MarketDescriptionApiClient {
        return createClient(
                retrofitCdn.get(),
                languageCodeManager.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            retrofitCdn: Provider<Retrofit>,
            languageCodeManager: Provider<LanguageCodeHolder>
        ): MarketDescriptionApiClientProvider {
            return MarketDescriptionApiClientProvider(retrofitCdn, languageCodeManager)
        }

        /**
         * Builds a client straight from the Retrofit and language holder, without going through
         * providers.
         */
        fun createClient(retrofitCdn: Retrofit,
                         languageCodeManager: LanguageCodeHolder): MarketDescriptionApiClient {
            return MarketDescriptionApiClient(retrofitCdn, languageCodeManager)
        }
    }
}
