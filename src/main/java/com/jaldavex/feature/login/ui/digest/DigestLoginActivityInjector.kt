package com.jaldavex.feature.login.ui.digest

import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewModel
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanPresenter
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsPresenter
import com.jaldavex.feature.login.ui.digest.tnc.DigestTncViewModel
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import com.jaldavex.toolbar.LogoHeaderViewModel
import app.startup.StartupHook

abstract class DigestLoginActivityInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: DigestLoginActivity, digestViewModelFactory: DigestViewModel.DigestViewModelIntent) {
            // Only forwards the value; nothing here checks it or stops a second call from
            // replacing an earlier one.
            instance.setDigestViewModelFactory(digestViewModelFactory)
        }

        @JvmStatic
        fun injectLimitsViewModelFactory(instance: DigestLoginActivity, digestLimitsViewModelFactory: DigestLimitsPresenter.Factory) {
            instance.setDigestLimitsViewModelFactory(digestLimitsViewModelFactory)
        }

        @JvmStatic
        fun injectTnCViewModelFactory(instance: DigestLoginActivity, digestTnCViewModelFactory: DigestTncViewModel.DigestTncViewModelCreator) {
            instance.setDigestTnCViewModelFactory(digestTnCViewModelFactory)
        }

        @JvmStatic
        fun injectBirthdateViewModelFactory(instance: DigestLoginActivity, digestBirthdateViewModelFactory: DigestBirthdateViewModel.DigestBirthdateViewModelFactory) {
            instance.setDigestBirthdateViewModelFactory(digestBirthdateViewModelFactory)
        }

        @JvmStatic
        fun injectIbanViewModelFactory(instance: DigestLoginActivity, digestIbanViewModelFactory: DigestIbanPresenter.DigestIbanPresenterFactory) {
            instance.setDigestIbanViewModelFactory(digestIbanViewModelFactory)
        }

        /**
         * The limits model is passed as FrBasicLimitsViewModel.ViewState and stored through the
         * factory setter as given.
         */
        @JvmStatic
        fun injectFrBasicLimitsViewModelFactory(instance: DigestLoginActivity, frBasicLimitsViewModelFactory: FrBasicLimitsViewModel.ViewState) {
            instance.setFrBasicLimitsViewModelFactory(frBasicLimitsViewModelFactory)
        }

        /**
         * The navigator is supplied as a StartupHook, not a DigestViewModel dependency.
         */
        @JvmStatic
        fun injectDigestNavigator(instance: DigestLoginActivity, digestNavigator: StartupHook) {
            instance.setDigestNavigator(digestNavigator)
        }

        /**
         * The limits model is passed as PlBasicLimitsViewModel.State and stored through the
         * factory setter as given.
         */
        @JvmStatic
        fun injectPlBasicLimitsViewModelFactory(instance: DigestLoginActivity, plBasicLimitsViewModelFactory: PlBasicLimitsViewModel.State) {
            instance.setPlBasicLimitsViewModelFactory(plBasicLimitsViewModelFactory)
        }

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(instance: DigestLoginActivity, logoHeaderViewModelFactory: LogoHeaderViewModel.Factory) {
            instance.setLogoHeaderViewModelFactory(logoHeaderViewModelFactory)
        }
    }
}
