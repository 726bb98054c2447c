/*
 * Provides one static setter per dependency of SelfExclusionPlActivity, five in all, and each
 * assigns its argument straight to the matching activity property. The calls are independent, so
 * their order does not matter, but each property keeps its earlier value until its setter runs.
 */
package com.jaldavex.account.features.exclusion.ui

import account.AccountNavigator
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator

// Sets the injected dependencies on a SelfExclusionPlActivity instance.
abstract class SelfExclusionPlActivityInjector {
    
    companion object {
        @JvmStatic
        fun injectAccountNavigator(
            instance: SelfExclusionPlActivity,
            accountNavigator: AccountNavigator
        ) {
            // Assigns without any check; the activity property must be a non-private var for this
            // to compile.
            instance.accountNavigator = accountNavigator
        }

        /**
         * The factory is typed as SelfExclusionPlViewModel.Factory, which must match the type
         * of the activity's viewModelFactory field.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: SelfExclusionPlActivity,
            viewModelFactory: SelfExclusionPlViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: SelfExclusionPlActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: SelfExclusionPlActivity,
            footerViewModelFactory: FooterViewModel.FooterView
        ) {
            // The argument type is FooterViewModel.FooterView, so the activity's
            // footerViewModelFactory property must accept that type.
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectFooterNavigator(
            instance: SelfExclusionPlActivity,
            footerNavigator: FooterNavigator
        ) {
            instance.footerNavigator = footerNavigator
        }
    }
}
