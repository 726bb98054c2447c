/*
 * Assigns dependencies onto an ExclusionActivity through static setters in a companion object,
 * each writing one property of the given instance. None reads, checks or returns anything, so the
 * order in which they are called does not matter.
 */
package com.jaldavex.account.features.exclusion.ui

import account.AccountNavigator
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator

/**
 * Only the companion's functions are used; the class itself is abstract and has no members of its
 * own.
 */
abstract class ExclusionActivityInjector {
    companion object {
        /**
         * JvmStatic exposes each setter as a static method on this class for Java callers, not
         * only on its Companion.
         */
        @JvmStatic
        fun injectAccountNavigator(
            instance: ExclusionActivity,
            accountNavigator: AccountNavigator
        ) {
            instance.accountNavigator = accountNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(
            instance: ExclusionActivity,
            footerNavigator: FooterNavigator
        ) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: ExclusionActivity,
            footerViewModelFactory: FooterViewModel.FooterView
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ExclusionActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ExclusionActivity,
            viewModelFactory: ExclusionViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
