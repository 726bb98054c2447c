/*
 * Supplies SportsRepository instances through Dagger's Factory interface. It holds one provider
 * per constructor dependency and, on each get call, pulls values from all three and passes them to
 * newInstance. create wraps the providers into a factory, while newInstance builds a repository
 * directly from values that are already resolved.
 */
package com.jaldavex.sport.data.api

import com.jaldavex.offering.access.api.SportMenuStub
import dagger.internal.Factory
import kotlin.coroutines.CoroutineContext
import locale.LanguageCodeHolder
import provider.Provider

public class SportsRepositoryProvider : Factory<SportsRepository> {
  private val stubProvider: Provider<SportMenuStub>

  private val languageCodeManagerProvider: Provider<LanguageCodeHolder>

  private val ioDispatcherProvider: Provider<CoroutineContext>

  public constructor(
    stub: Provider<SportMenuStub>,
    languageCodeManager: Provider<LanguageCodeHolder>,
    ioDispatcher: Provider<CoroutineContext>,
  ) {
    this.stubProvider = stub
    this.languageCodeManagerProvider = languageCodeManager
    this.ioDispatcherProvider = ioDispatcher
  }

  /**
   * Nothing is cached: every call asks each provider again and returns a new SportsRepository, so
   * whether the dependencies are shared depends on how those providers are scoped.
   */
  public override fun `get`(): SportsRepository = newInstance(
      stubProvider.`get`(),
      languageCodeManagerProvider.`get`(),
      ioDispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      stub: Provider<SportMenuStub>,
      languageCodeManager: Provider<LanguageCodeHolder>,
      ioDispatcher: Provider<CoroutineContext>,
    ): SportsRepositoryProvider = SportsRepositoryProvider(stub, languageCodeManager,
        ioDispatcher)

    public fun newInstance(
      stub: SportMenuStub,
      languageCodeManager: LanguageCodeHolder,
      ioDispatcher: CoroutineContext,
    ): SportsRepository = SportsRepository(stub, languageCodeManager, ioDispatcher)
  }
}
