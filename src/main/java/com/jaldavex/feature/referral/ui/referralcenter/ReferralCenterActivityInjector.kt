/*
 * Static helpers that assign the two view model factories to a ReferralCenterActivity's fields;
 * each call overwrites only its own field, so the two may run in either order.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class ReferralCenterActivityInjector {

  companion object {
    @JvmStatic
    fun injectTitleHeader(
      instance: ReferralCenterActivity,
      titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
    ) {
      instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
    }

    @JvmStatic
    fun injectViewModelFactory(
      instance: ReferralCenterActivity,
      viewModelFactory: ReferralCenterActivityViewModel.Factory
    ) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
