/*
 * Static setters that each write one dependency straight onto an existing
 * TemporaryExclusionActivity: the account and footer navigators, the footer and title header
 * factories, and the screen's view model factory. Each target property has to be mutable and
 * visible from this class for the assignment to compile. The setters do not depend on each other,
 * so they can run in any order, and none of them checks its arguments.
 */
package com.jaldavex.account.features.exclusion.ui

import account.AccountNavigator
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator

// Injects dependencies into the properties of a TemporaryExclusionActivity.
abstract class TemporaryExclusionActivityInjector {

    companion object TemporaryExclusionActivityInjectorCompanion {

        @JvmStatic
        fun injectAccountNavigator(instance: TemporaryExclusionActivity, accountNavigator: AccountNavigator) {
            // Nothing guards against a repeat call; a second call just replaces the earlier value.
            instance.accountNavigator = accountNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(instance: TemporaryExclusionActivity, footerNavigator: FooterNavigator) {
            instance.footerNavigator = footerNavigator
        }

        /**
         * This slot takes a FooterViewModel.FooterView, which is assigned as is to
         * footerViewModelFactory.
         */
        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: TemporaryExclusionActivity,
            footerViewModelFactory: FooterViewModel.FooterView
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: TemporaryExclusionActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        /**
         * This slot takes a TemporaryExclusionViewModel.ExclusionEvents, which is assigned to
         * viewModelFactory.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: TemporaryExclusionActivity,
            viewModelFactory: TemporaryExclusionViewModel.ExclusionEvents
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
