/*
 * Adapts DigestIbanDelegateFactory to the DigestIbanPresenterFactory interface: callers pass a
 * DigestViewModel and get back a presenter that the delegate builds.
 */
package com.jaldavex.feature.login.ui.digest.iban

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class DigestIbanComponentFactory(
  private val delegateFactory: DigestIbanDelegateFactory,
) : DigestIbanPresenter.DigestIbanPresenterFactory {
  override fun create(digestViewModel: DigestViewModel): DigestIbanPresenter =
      delegateFactory.createComponent(digestViewModel)

  public companion object {
    // Wraps a single adapter in a Dagger InstanceFactory, so every get() on the returned Provider
    // yields that same adapter.
    @JvmStatic
    public fun createFactoryProvider(delegateFactory: DigestIbanDelegateFactory):
        Provider<DigestIbanPresenter.DigestIbanPresenterFactory> =
        InstanceFactory.create(DigestIbanComponentFactory(delegateFactory))
  }
}
