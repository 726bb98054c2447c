/*
 * Static setters that assign the navigator, the title header view model factory and the view model
 * factory onto an AddressVerificationActivity; each setter writes one property directly, so those
 * activity properties must be assignable from this package.
 */
package com.jaldavex.documents.ui.addressverification

import com.jaldavex.toolbar.TitleHeaderViewModel
import navigation.DocumentsNavigator

/**
 * Injects dependencies into [AddressVerificationActivity].
 */
internal abstract class AddressVerificationActivityBinder {

    companion object {

        /**
         * JvmStatic exposes each setter as a static method on the class itself, not only on the
         * companion object.
         */
        @JvmStatic
        fun injectDocumentsNavigator(
            instance: AddressVerificationActivity,
            documentsNavigator: DocumentsNavigator
        ) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: AddressVerificationActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: AddressVerificationActivity,
            viewModelFactory: AddressVerificationViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
