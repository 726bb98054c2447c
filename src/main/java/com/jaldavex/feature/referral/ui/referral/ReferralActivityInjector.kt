/*
 * Static setters that assign the view-model factories and the navigator onto an existing
 * ReferralActivity instance. Each one writes a single property, so those properties must be
 * mutable and are only filled after construction. Until these run, the activity holds no factory
 * or navigator.
 */
package com.jaldavex.feature.referral.ui.referral

import com.jaldavex.toolbar.TitleHeaderViewModel
import referralnavigation.ReferralNavigation

abstract class ReferralActivityInjector {
    companion object {
        /**
         * JvmStatic lets Java callers use these as static methods on ReferralActivityInjector
         * instead of going through the Companion object.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: com.jaldavex.feature.referral.ui.referral.ReferralActivity, viewModelFactory: com.jaldavex.feature.referral.ui.referral.ReferralActivityViewModel.Factory) {
          instance.viewModelFactory = viewModelFactory
        }
        @JvmStatic
        fun injectTitleHeaderViewModelFactory(instance: com.jaldavex.feature.referral.ui.referral.ReferralActivity, titleHeaderViewModelFactory: TitleHeaderViewModel.Factory) {
          instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
        @JvmStatic
        fun injectNavigator(instance: com.jaldavex.feature.referral.ui.referral.ReferralActivity, referralNavigator: ReferralNavigation) {
          instance.referralNavigator = referralNavigator
        }
    }
}
