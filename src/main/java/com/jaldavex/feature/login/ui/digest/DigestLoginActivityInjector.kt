/*
 * Static setters that a dependency-injection graph can call to fill the injectable properties of a
 * DigestLoginActivity after the instance exists. Each method assigns its argument to one property
 * unchanged, with no checks, conversion or ordering among them, so the activity holds injected
 * values only in the properties whose setter has run.
 */
package com.jaldavex.feature.login.ui.digest

import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewModel
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanPresenter
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsPresenter
import com.jaldavex.feature.login.ui.digest.tnc.DigestTncViewModel
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import com.jaldavex.toolbar.LogoHeaderViewModel
import app.startup.StartupHook

/**
 * Abstract with only companion members, so it is never instantiated and serves purely as a holder
 * for the setters.
 */
abstract class DigestLoginActivityInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: DigestLoginActivity, digestViewModelFactory: DigestViewModel.DigestViewModelIntent) {
            instance.digestViewModelFactory = digestViewModelFactory
        }

        @JvmStatic
        fun injectLimitsViewModelFactory(instance: DigestLoginActivity, digestLimitsViewModelFactory: DigestLimitsPresenter.Factory) {
            instance.digestLimitsViewModelFactory = digestLimitsViewModelFactory
        }

        @JvmStatic
        fun injectTnCViewModelFactory(instance: DigestLoginActivity, digestTnCViewModelFactory: DigestTncViewModel.DigestTncViewModelCreator) {
            instance.digestTnCViewModelFactory = digestTnCViewModelFactory
        }

        @JvmStatic
        fun injectBirthdateViewModelFactory(instance: DigestLoginActivity, digestBirthdateViewModelFactory: DigestBirthdateViewModel.DigestBirthdateViewModelFactory) {
            instance.digestBirthdateViewModelFactory = digestBirthdateViewModelFactory
        }

        @JvmStatic
        fun injectIbanViewModelFactory(instance: DigestLoginActivity, digestIbanViewModelFactory: DigestIbanPresenter.DigestIbanPresenterFactory) {
            instance.digestIbanViewModelFactory = digestIbanViewModelFactory
        }

        /**
         * The limits model is passed as FrBasicLimitsViewModel.Factory and stored through the
         * factory setter as given.
         */
        @JvmStatic
        fun injectFrBasicLimitsViewModelFactory(instance: DigestLoginActivity, frBasicLimitsViewModelFactory: FrBasicLimitsViewModel.Factory) {
            instance.frBasicLimitsViewModelFactory = frBasicLimitsViewModelFactory
        }

        /**
         * The StartupHook passed here becomes the activity's digestNavigator property.
         */
        @JvmStatic
        fun injectDigestNavigator(instance: DigestLoginActivity, digestNavigator: StartupHook) {
            instance.digestNavigator = digestNavigator
        }

        /**
         * Takes a PlBasicLimitsViewModel.State and stores it in plBasicLimitsViewModelFactory
         * exactly as passed, so that property must accept the State type.
         */
        @JvmStatic
        fun injectPlBasicLimitsViewModelFactory(instance: DigestLoginActivity, plBasicLimitsViewModelFactory: PlBasicLimitsViewModel.State) {
            instance.plBasicLimitsViewModelFactory = plBasicLimitsViewModelFactory
        }

        /**
         * Like every setter here, calling it again on the same instance overwrites the earlier
         * value.
         */
        @JvmStatic
        fun injectLogoHeaderViewModelFactory(instance: DigestLoginActivity, logoHeaderViewModelFactory: LogoHeaderViewModel.Factory) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
    }
}
