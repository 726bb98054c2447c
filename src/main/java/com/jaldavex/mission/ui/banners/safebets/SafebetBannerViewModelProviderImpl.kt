/*
 * Adapts the factory to the view model's nested Provider interface, so each get() builds a new
 * view model through the factory.
 */
package com.jaldavex.mission.ui.banners.safebets

import dagger.internal.InstanceFactory
import javax.inject.Provider

class SafebetBannerViewModelProviderImpl(
  private val delegateFactory: SafebetBannerViewModelFactory,
) : SafebetBannerViewModel.SafebetBannerViewModelProvider {
  companion object {
    @JvmStatic
    fun provideFactory(delegateFactory: SafebetBannerViewModelFactory): Provider<SafebetBannerViewModelProviderImpl> {
      // InstanceFactory returns this same provider instance each time.
      return InstanceFactory.create(SafebetBannerViewModelProviderImpl(delegateFactory))
    }
  }

  override fun get(): SafebetBannerViewModel {
    return delegateFactory.createViewModel()
  }
}
