/*
 * Creates a PopularRepositoryAdapter on demand: get() fetches a PopularRepository from the
 * provider and wraps it in a new adapter on each call. The create method only stores the provider,
 * so no repository is requested until get() runs.
 */
package app.popular.repository

import app.popular.data.PopularRepository
import dagger.internal.Factory
import javax.inject.Provider

class PopularRepositoryProvider(
  private val popularRepositoryProvider: Provider<PopularRepository>
) : Factory<PopularRepositoryAdapter> {
  public override fun get(): PopularRepositoryAdapter =
      PopularRepositoryProvider.Companion.createPopularRepository(popularRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(popularRepositoryProvider: Provider<PopularRepository>): PopularRepositoryProvider = PopularRepositoryProvider(popularRepositoryProvider)

    public fun createPopularRepository(popularRepository: PopularRepository): PopularRepositoryAdapter = PopularRepositoryAdapter(popularRepository)
  }
}
