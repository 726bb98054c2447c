/*
 * Adapts the delegate factory to JustifiedSelfExclusionViewModel.Factory. create takes no
 * arguments and returns delegateFactory.get().
 */
package com.jaldavex.account.features.exclusion.ui

public class JustifiedSelfExclusionViewModelFactoryImpl(
  private val delegateFactory: JustifiedSelfExclusionViewModelFactory,
) : JustifiedSelfExclusionViewModel.Factory {
  override fun create(): JustifiedSelfExclusionViewModel =
    delegateFactory.get()

  /**
   * createProvider builds one adapter and wraps it with InstanceFactory, so the Provider hands out
   * that same instance on each get call.
   */
  public companion object {
    @JvmStatic
    public fun createProvider(delegateFactory: JustifiedSelfExclusionViewModelFactory):
        javax.inject.Provider<JustifiedSelfExclusionViewModel.Factory> =
        dagger.internal.InstanceFactory.create(JustifiedSelfExclusionViewModelFactoryImpl(
        delegateFactory
    ) as JustifiedSelfExclusionViewModel.Factory)
  }
}
