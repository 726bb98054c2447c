/*
 * Creates SuperSubRepositoryImpl for dependency injection from a provider of the onboarding store;
 * get() resolves the provider on every call and returns a new repository.
 */
package com.jaldavex.feature.data.repository

import dagger.internal.Factory
import javax.inject.Provider
import onboarding.SuperSubOnboardingRepository

class SuperSubRepositoryFactory(
  private val superSubLocalDataStoreProvider: Provider<SuperSubOnboardingRepository>,
) : Factory<SuperSubRepositoryImpl> {
  override fun get(): SuperSubRepositoryImpl =
      newInstance(superSubLocalDataStore = superSubLocalDataStoreProvider.get(),
      )

  companion object {
    // Wraps the provider without resolving it, so the store is obtained only when get() runs.
    @JvmStatic
    fun create(superSubLocalDataStore: Provider<SuperSubOnboardingRepository>):
        SuperSubRepositoryFactory =
        SuperSubRepositoryFactory(superSubLocalDataStoreProvider
          = superSubLocalDataStore,)

    // Direct construction from a store that is already resolved.
    @JvmStatic
    fun newInstance(superSubLocalDataStore: SuperSubOnboardingRepository): SuperSubRepositoryImpl =
        SuperSubRepositoryImpl(superSubLocalDataStore = superSubLocalDataStore, )
  }
}
