package app.functional

import dagger.internal.Factory
import javax.inject.Provider
import melsatra.RewardGamePageRepository

class RewardGameLoaderFactory(
    private val rewardGamePageRepository: Provider<RewardGamePageRepository>
) : Factory<RewardGameLoader> {

    /**
     * Every get() builds a new RewardGameLoader around the repository that Provider returns at that
     * moment.
     */
    override fun get(): RewardGameLoader {
        return createLoader(
            rewardGamePageRepository.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            rewardGamePageRepository: Provider<RewardGamePageRepository>
        ): RewardGameLoaderFactory {
            return RewardGameLoaderFactory(
                rewardGamePageRepository
            )
        }

        /**
         * Direct construction for callers that already hold a RewardGamePageRepository, without going
         * through Provider.
         */
        fun createLoader(
            rewardGamePageRepository: RewardGamePageRepository
        ) = RewardGameLoader(
            rewardGamePageRepository
        )
    }
}
