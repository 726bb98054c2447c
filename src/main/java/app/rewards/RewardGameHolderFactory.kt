/*
 * A Factory that builds a new RewardGameHolder on each get(), taking the page and badge
 * repositories from their providers at that moment. create() wraps the two providers, and
 * createHolder() builds a holder from repositories already in hand.
 */
package app.rewards

import factory.Factory
import provider.Provider
import melsatra.RewardGameBadgeRepository
import melsatra.RewardGamePageRepository

class RewardGameHolderFactory(
  private val rewardGamePageRepositoryProvider: Provider<RewardGamePageRepository>,
  private val rewardGameBadgeRepositoryProvider: Provider<RewardGameBadgeRepository>,
) : Factory<RewardGameHolder> {
  /**
   * Both providers are asked on every call, the page repository first.
   */
  override fun get(): RewardGameHolder =
    createHolder(
      rewardGamePageRepository = rewardGamePageRepositoryProvider.get(),
      rewardGameBadgeRepository = rewardGameBadgeRepositoryProvider.get(),
    )

  companion object {
    @JvmStatic
    fun create(
      rewardGamePageRepositoryProvider: Provider<RewardGamePageRepository>,
      rewardGameBadgeRepositoryProvider: Provider<RewardGameBadgeRepository>,
    ): RewardGameHolderFactory =
      RewardGameHolderFactory(
        rewardGamePageRepositoryProvider = rewardGamePageRepositoryProvider,
        rewardGameBadgeRepositoryProvider = rewardGameBadgeRepositoryProvider,
      )

    // Needs no providers, so a holder can be built directly from existing repositories.
    fun createHolder(
      rewardGamePageRepository: RewardGamePageRepository,
      rewardGameBadgeRepository: RewardGameBadgeRepository,
    ): RewardGameHolder =
      RewardGameHolder(
        rewardGamePageRepository = rewardGamePageRepository,
        rewardGameBadgeRepository = rewardGameBadgeRepository,
      )
  }
}
