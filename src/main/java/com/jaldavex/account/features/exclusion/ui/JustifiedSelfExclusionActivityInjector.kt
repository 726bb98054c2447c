/*
 * Assigns dependencies onto a JustifiedSelfExclusionActivity through static setters in a companion
 * object, as the exclusion injector does, except that the view model factory type is
 * JustifiedSelfExclusionViewModel.Factory. Each call writes one property and returns nothing, so
 * the calls can run in any order.
 */
package com.jaldavex.account.features.exclusion.ui

import account.AccountNavigator
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator

/**
 * Abstract with no members of its own; only the companion's static functions are called.
 */
abstract class JustifiedSelfExclusionActivityInjector {
    companion object {
        /**
         * JvmStatic makes these callable as plain static methods from Java.
         */
        @JvmStatic
        fun injectAccountNavigator(
            instance: JustifiedSelfExclusionActivity,
            accountNavigator: AccountNavigator
        ) {
            instance.accountNavigator = accountNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(
            instance: JustifiedSelfExclusionActivity,
            footerNavigator: FooterNavigator
        ) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: JustifiedSelfExclusionActivity,
            footerViewModelFactory: FooterViewModel.FooterView
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: JustifiedSelfExclusionActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: JustifiedSelfExclusionActivity,
            viewModelFactory: JustifiedSelfExclusionViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
