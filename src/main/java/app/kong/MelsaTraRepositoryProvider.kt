package app.kong

import app.melsatra.mapper.MelsaTraMapper
import dagger.internal.Factory
import javax.inject.Provider

class MelsaTraRepositoryProvider(
    private val apiClient: Provider<KongApiClient>,
    private val melsaTraMapper: Provider<MelsaTraMapper>
) : Factory<MelsaTraRepository> {

    /**
     * Resolves both dependencies and builds a new repository on every call; nothing is cached.
     */
    override fun get(): MelsaTraRepository {
        return createRepository(apiClient.get(), melsaTraMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            apiClient: Provider<KongApiClient>,
            melsaTraMapper: Provider<MelsaTraMapper>
        ): MelsaTraRepositoryProvider {
            return MelsaTraRepositoryProvider(apiClient, melsaTraMapper)
        }

        /**
         * Builds a repository from ready instances, without going through a provider.
         */
        fun createRepository(
            apiClient: KongApiClient,
            melsaTraMapper: MelsaTraMapper
        ): MelsaTraRepository {
            return MelsaTraRepository(apiClient, melsaTraMapper)
        }
    }
}
