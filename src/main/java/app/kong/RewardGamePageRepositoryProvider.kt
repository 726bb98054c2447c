/*
 * Factory for RewardGamePageRepository: create stores Providers for the Kong API client and the
 * reward-game mapper, and each get() resolves both Providers and builds a new repository through
 * createRepository.
 */
package app.kong

import app.melsatra.mapper.RewardGameMapper
import dagger.internal.Factory
import javax.inject.Provider

class RewardGamePageRepositoryProvider(
    private val apiClient: Provider<KongApiClient>,
    private val rewardGameMapper: Provider<RewardGameMapper>
) : Factory<RewardGamePageRepository> {

    override fun get(): RewardGamePageRepository {
        return createRepository(apiClient.get(), rewardGameMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            apiClient: Provider<KongApiClient>,
            rewardGameMapper: Provider<RewardGameMapper>
        ): RewardGamePageRepositoryProvider {
            return RewardGamePageRepositoryProvider(apiClient, rewardGameMapper)
        }

        /**
         * Builds the repository directly from already resolved dependencies, for callers that hold
         * them without Providers.
         */
        fun createRepository(
            apiClient: KongApiClient,
            rewardGameMapper: RewardGameMapper
        ): RewardGamePageRepository {
            return RewardGamePageRepository(apiClient, rewardGameMapper)
        }
    }
}
