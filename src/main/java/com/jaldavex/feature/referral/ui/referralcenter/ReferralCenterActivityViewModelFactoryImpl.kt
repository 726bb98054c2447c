/*
 * Adapts the delegate to the view model Factory interface. provide wraps one impl in an
 * InstanceFactory, so the provider always returns that same factory, while each create call builds
 * a new view model through the delegate.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import dagger.internal.InstanceFactory
import javax.inject.Provider

class ReferralCenterActivityViewModelFactoryImpl(
  private val delegateFactory: ReferralCenterViewModelFactoryDelegate
) : ReferralCenterActivityViewModel.Factory {

  companion object CompanionObject {
    @JvmStatic
    fun provide(
      delegateFactory: ReferralCenterViewModelFactoryDelegate
    ): Provider<ReferralCenterActivityViewModel.Factory> {
      return InstanceFactory.create<ReferralCenterActivityViewModel.Factory>(
        ReferralCenterActivityViewModelFactoryImpl(delegateFactory)
      )
    }
  }

  override fun create(): ReferralCenterActivityViewModel {
    return delegateFactory.createViewModel()
  }
}
