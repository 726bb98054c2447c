package app.calvotix

import locale.LanguageCodeHolder
import n80.c_2
import n90.a_2
import retrofit2.Retrofit

class CalvoTixApiClientProvider(
    private val retrofitCdn: a_2<Retrofit>,
    private val languageCodeManager: a_2<LanguageCodeHolder>
) : c_2<CalvoTixApiClient> {

    /**
     * Each get() builds a new client and calls get() on both held values at that moment; clients
     * are never cached here.
     */
    override fun get(): CalvoTixApiClient {
        return createClient(
                retrofitCdn.get(),
                languageCodeManager.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            retrofitCdn: a_2<Retrofit>,
            languageCodeManager: a_2<LanguageCodeHolder>
        ): CalvoTixApiClientProvider {
            return CalvoTixApiClientProvider(retrofitCdn, languageCodeManager)
        }

        /**
         * Builds a client straight from ready instances, without a provider.
         */
        fun createClient(retrofitCdn: Retrofit,
                         languageCodeManager: LanguageCodeHolder): CalvoTixApiClient {
            return CalvoTixApiClient(retrofitCdn, languageCodeManager)
        }
    }
}
