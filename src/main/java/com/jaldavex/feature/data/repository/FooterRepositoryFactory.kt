/*
 * Builds FooterRepositoryImpl instances for dependency injection. The factory holds one Provider
 * per constructor dependency, and each get() call resolves all three and passes them to
 * newInstance, which calls the constructor.
 */
package com.jaldavex.feature.data.repository

import dagger.internal.Factory
import footer.FooterRepository
import javax.inject.Provider
import locale.LanguageCodeHolder
import regulation6.TelroTra

class FooterRepositoryFactory(
  private val footerApiProvider: Provider<FooterRepository>,
  private val telroTraProvider: Provider<TelroTra>,
  private val languageCodeManagerProvider: Provider<LanguageCodeHolder>,
) : Factory<FooterRepositoryImpl> {
  /**
   * Each call asks every provider again and returns a new repository, so separate results of get()
   * do not share one in-memory footer cache.
   */
  override fun get(): FooterRepositoryImpl =
      newInstance(
      footerApi = footerApiProvider.get(),
      telroTra = telroTraProvider.get(),
      languageCodeManager = languageCodeManagerProvider.get(),
    )

  companion object {
    @JvmStatic
    fun create(
      footerApi: Provider<FooterRepository>,
      telroTra: Provider<TelroTra>,
      languageCodeManager: Provider<LanguageCodeHolder>,
    ): FooterRepositoryFactory =
        FooterRepositoryFactory(
          footerApiProvider = footerApi, telroTraProvider = telroTra,
          languageCodeManagerProvider = languageCodeManager,
      )

    // Takes dependencies that are already resolved, for callers that bypass the providers.
    @JvmStatic
    fun newInstance(
      footerApi: FooterRepository,
      telroTra: TelroTra,
      languageCodeManager: LanguageCodeHolder,
    ): FooterRepositoryImpl = FooterRepositoryImpl(footerApi = footerApi,
        telroTra = telroTra, languageCodeManager = languageCodeManager)
  }
}
