/*
 * Dagger factory for KongApiClient: each get() reads the Retrofit from its Provider and constructs
 * a fresh client, so no instance is shared between calls.
 */
package app.kong

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class KongApiClientProvider(
    private val kongRetrofit: Provider<Retrofit>
) : Factory<KongApiClient> {

    override fun get(): KongApiClient {
        return createApiClient(kongRetrofit.get())
    }

    companion object {
        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>): KongApiClientProvider {
            return KongApiClientProvider(kongRetrofit)
        }

        fun createApiClient(kongRetrofit: Retrofit): KongApiClient {
            return KongApiClient(kongRetrofit)
        }
    }
}
