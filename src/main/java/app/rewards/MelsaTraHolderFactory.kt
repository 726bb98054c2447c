package app.rewards

import factory.Factory
import provider.Provider
import melsatra.MelsaTraBadgeRepository
import melsatra.MelsaTraRepository

class MelsaTraHolderFactory(
  private val melsaTraRepositoryProvider: Provider<MelsaTraRepository>,
  private val melsaTraBadgeRepositoryProvider: Provider<MelsaTraBadgeRepository>,
) : Factory<MelsaTraHolder> {
  /**
   * Each call asks both providers anew and builds a fresh holder, so holders are never shared
   * between calls.
   */
  override fun get(): MelsaTraHolder =
    createHolder(
      melsaTraRepository = melsaTraRepositoryProvider.get(),
      melsaTraBadgeRepository = melsaTraBadgeRepositoryProvider.get(),
    )

  companion object {
    // @JvmStatic lets Java callers use create as a static method on the factory class.
    @JvmStatic
    fun create(
      melsaTraRepositoryProvider: Provider<MelsaTraRepository>,
      melsaTraBadgeRepositoryProvider: Provider<MelsaTraBadgeRepository>,
    ): MelsaTraHolderFactory =
      MelsaTraHolderFactory(
        melsaTraRepositoryProvider = melsaTraRepositoryProvider,
        melsaTraBadgeRepositoryProvider = melsaTraBadgeRepositoryProvider,
      )

    // Builds a holder straight from ready repositories, with no providers involved.
    fun createHolder(
      melsaTraRepository: MelsaTraRepository,
      melsaTraBadgeRepository: MelsaTraBadgeRepository,
    ): MelsaTraHolder =
      MelsaTraHolder(
        melsaTraRepository = melsaTraRepository,
        melsaTraBadgeRepository = melsaTraBadgeRepository,
      )
  }
}
