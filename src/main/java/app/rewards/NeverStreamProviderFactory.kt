package app.rewards

import factory.Factory
import provider.Provider
import melsatra.MelsaTraRepository

class NeverStreamProviderFactory(
  private val melsaTraRepositoryProvider: Provider<MelsaTraRepository>,
) : Factory<NeverStreamProvider> {
  /**
   * Each get() fetches the repository from the provider again and wraps it in a new
   * NeverStreamProvider.
   */
  override fun get(): NeverStreamProvider =
    createNeverStreamProvider(
      melsaTraRepository = melsaTraRepositoryProvider.get(),
    )

  companion object {
    @JvmStatic
    fun create(
      melsaTraRepositoryProvider: Provider<MelsaTraRepository>,
    ): NeverStreamProviderFactory =
      NeverStreamProviderFactory(
        melsaTraRepositoryProvider = melsaTraRepositoryProvider,
      )

    // Direct construction path for callers that already hold a repository.
    fun createNeverStreamProvider(melsaTraRepository: MelsaTraRepository): NeverStreamProvider =
      NeverStreamProvider(melsaTraRepository)
  }
}
