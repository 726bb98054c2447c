/*
 * A dagger Factory for PromoCodeRepositoryImpl: each get call takes a client from the Provider and
 * builds a new repository. create wraps a Provider in this factory, and createRepository builds
 * the repository directly from a client instance.
 */
package promocode.repository

import com.jaldavex.promocode.data.api.PromoCodeApiClient
import dagger.internal.Factory
import javax.inject.Provider

class PromoCodeRepositoryProvider(
    private val promoCodeApiClient: Provider<PromoCodeApiClient>
) : Factory<PromoCodeRepositoryImpl> {

    override fun get(): PromoCodeRepositoryImpl {
        return createRepository(promoCodeApiClient.get())
    }

    companion object {
        @JvmStatic
        fun create(
            promoCodeApiClient: Provider<PromoCodeApiClient>
        ): PromoCodeRepositoryProvider {
            return PromoCodeRepositoryProvider(promoCodeApiClient)
        }

        fun createRepository(
            promoCodeApiClient: PromoCodeApiClient
        ): PromoCodeRepositoryImpl {
            return PromoCodeRepositoryImpl(promoCodeApiClient)
        }
    }
}
