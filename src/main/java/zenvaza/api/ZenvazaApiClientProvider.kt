/*
 * Builds a new ZenvazaApiClient on each get() from the Retrofit that the injected provider returns
 * then, so each client creates its own ZenvazaApi.
 */
package zenvaza.api

import inject.Provider
import retrofit2.Retrofit

class ZenvazaApiClientProvider(
        private val retrofit: Provider<Retrofit>,
) : provider.Provider<ZenvazaApiClient> {

    override fun get(): ZenvazaApiClient = createClient(retrofit.get())


    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): ZenvazaApiClientProvider =
                ZenvazaApiClientProvider(retrofit)

        fun createClient(retrofit: Retrofit): ZenvazaApiClient = ZenvazaApiClient(retrofit)
    }
}
