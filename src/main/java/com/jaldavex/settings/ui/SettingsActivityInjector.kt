/*
 * Static helpers that each assign one dependency straight into a matching property of an existing
 * SettingsActivity. Each call only overwrites that property, so calling one again replaces the
 * earlier value, and the activity has none of them until these run.
 */
package com.jaldavex.settings.ui

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator

abstract class SettingsActivityInjector {
    companion object {
        @JvmStatic
        fun injectTitleHeaderViewModelFactory(instance: SettingsActivity, titleHeaderViewModelFactory: TitleHeaderViewModel.Factory) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SettingsActivity, viewModelFactory: SettingsViewModel.Coordinator) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectFooterViewModelFactory(instance: SettingsActivity, footerViewModelFactory: FooterViewModel.FooterView) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectFooterNavigator(instance: SettingsActivity, footerNavigator: FooterNavigator) {
            instance.footerNavigator = footerNavigator
        }
    }
}
