/*
 * Writes five dependencies onto a MyAccountActivity from outside it. Each static helper takes the
 * activity instance and one object and assigns it to the matching property. No helper reads or
 * checks the value, so a later call simply overwrites the field.
 */
package com.jaldavex.account.features.myaccount.ui

import account.AccountNavigator
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator

abstract class MyAccountActivityBindings {
    companion object {
        @JvmStatic
        fun injectAccountNavigator(instance: MyAccountActivity, accountNavigator: AccountNavigator) {
            instance.accountNavigator = accountNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(instance: MyAccountActivity, footerNavigator: FooterNavigator) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectFooterViewModelFactory(instance: MyAccountActivity, footerViewModelFactory: FooterViewModel.FooterView) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(instance: MyAccountActivity, titleHeaderViewModelFactory: TitleHeaderViewModel.Factory) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MyAccountActivity, viewModelFactory: MyAccountViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
