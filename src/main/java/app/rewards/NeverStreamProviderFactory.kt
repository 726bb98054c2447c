/*
 * Builds NeverStreamProvider instances for the Factory interface. Each get call takes a repository
 * from the stored provider and passes it to createNeverStreamProvider, which callers can also use
 * directly.
 */
package app.rewards

import factory.Factory
import provider.Provider
import melsatra.RewardGamePageRepository

class NeverStreamProviderFactory(
  private val rewardGamePageRepositoryProvider: Provider<RewardGamePageRepository>,
) : Factory<NeverStreamProvider> {
  override fun get(): NeverStreamProvider =
    createNeverStreamProvider(
      rewardGamePageRepository = rewardGamePageRepositoryProvider.get(),
    )

  companion object {
    // JvmStatic lets Java callers call create as a static method on the class.
    @JvmStatic
    fun create(
      rewardGamePageRepositoryProvider: Provider<RewardGamePageRepository>,
    ): NeverStreamProviderFactory =
      NeverStreamProviderFactory(
        rewardGamePageRepositoryProvider = rewardGamePageRepositoryProvider,
      )

    fun createNeverStreamProvider(rewardGamePageRepository: RewardGamePageRepository): NeverStreamProvider =
      NeverStreamProvider(rewardGamePageRepository)
  }
}
