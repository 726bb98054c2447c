/*
 * Assigns dependencies onto an existing PersonalInformationActivity, one static setter per field,
 * each writing its argument straight into the matching property. The setters neither check nor
 * order anything, so the activity ends up holding whatever the caller passes. Each one is
 * @JvmStatic so Java callers can reach it as a plain static method on the class.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import personalinformation.PersonalInformationFeatureNavigator

/**
 * The class is abstract and all its members sit in the companion, so it is never instantiated and
 * acts only as a holder for the setters.
 */
abstract class PersonalInformationActivityInjector {
    companion object {
        @JvmStatic
        fun injectFooterNavigator(instance: PersonalInformationActivity, footerNavigator: FooterNavigator) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectFooterViewModelFactory(instance: PersonalInformationActivity, footerViewModelFactory: FooterViewModel.FooterView) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: PersonalInformationActivity, navigator: PersonalInformationFeatureNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(instance: PersonalInformationActivity, titleHeaderViewModelFactory: TitleHeaderViewModel.Factory) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PersonalInformationActivity, viewModelFactory: PersonalInformationViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
