/*
 * Holds static setters that each write one injected dependency into the matching lateinit field of
 * a DocumentsIdentityActivity. @JvmStatic exposes them as static methods on the companion's
 * enclosing class for Java callers.
 */
package com.jaldavex.documents.ui.identity

import com.jaldavex.toolbar.TitleHeaderViewModel
import navigation.DocumentsNavigator

abstract class DocumentsIdentityInjector {
    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: DocumentsIdentityActivity,
            documentsNavigator: DocumentsNavigator
        ) {
            // The activity reads none of these fields until onCreate, and that call happens only
            // after injection.
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: DocumentsIdentityActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: DocumentsIdentityActivity,
            viewModelFactory: DocumentsIdentityViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
