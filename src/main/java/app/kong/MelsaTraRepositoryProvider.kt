package app.kong

import app.melsatra.mapper.MelsaTraMapper
import n80.c_2
import n90.a_2

class MelsaTraRepositoryProvider(
    private val apiClient: a_2<KongApiClient>,
    private val melsaTraMapper: a_2<MelsaTraMapper>
) : c_2<MelsaTraRepository> {

    /**
     * Resolves both dependencies and builds a new repository on every call; nothing is cached.
     */
    override fun get(): MelsaTraRepository {
        return createRepository(apiClient.get(), melsaTraMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            apiClient: a_2<KongApiClient>,
            melsaTraMapper: a_2<MelsaTraMapper>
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
