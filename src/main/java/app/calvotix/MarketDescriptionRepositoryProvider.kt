/*
 * Injection factory for MarketDescriptionRepository. create keeps the API client provider, and
 * each get resolves a client and wraps it in a new repository.
 */
package app.calvotix

import dagger.internal.Factory
import javax.inject.Provider

class MarketDescriptionRepositoryProvider(
    private val marketDescriptionApiClient: Provider<MarketDescriptionApiClient>
) : Factory<MarketDescriptionRepository> {

    override fun get(): MarketDescriptionRepository {
        return createRepository(marketDescriptionApiClient.get())
    }

    companion object {

        @JvmStatic
        fun create(marketDescriptionApiClient: Provider<MarketDescriptionApiClient>): MarketDescriptionRepositoryProvider {
            return MarketDescriptionRepositoryProvider(marketDescriptionApiClient)
        }

        /**
         * Builds a repository from a client already in hand, without going through the provider.
         */
        fun createRepository(marketDescriptionApiClient: MarketDescriptionApiClient): MarketDescriptionRepository {
            return MarketDescriptionRepository(marketDescriptionApiClient)
        }
    }
}
