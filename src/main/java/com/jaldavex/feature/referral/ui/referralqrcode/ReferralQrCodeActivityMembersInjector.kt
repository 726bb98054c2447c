/*
 * Static setters that store the two view model factories into ReferralQrCodeActivity's lateinit
 * fields. They must run before the activity first reads its lazy view models, or reading the unset
 * field throws.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class ReferralQrCodeActivityMembersInjector {

    companion object {
        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ReferralQrCodeActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ReferralQrCodeActivity,
            viewModelFactory: ReferralQrCodeActivityViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
