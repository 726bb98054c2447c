/*
 * Sets dependencies on an existing DocumentsHomeActivity by writing its properties directly, with
 * one static setter per dependency, so the activity needs no constructor arguments for them. Each
 * setter only overwrites its own property on the given instance and reads nothing else, so the
 * calls have no required order. A setter that is never called leaves its property unassigned.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import navigator.DocumentsNavigator

/**
 * Abstract and holding only a companion, so it works as a namespace for the setters and cannot be
 * instantiated directly.
 */
internal abstract class DocumentsHomeActivityMembersInjector {
    public companion object {
        @JvmStatic
        public fun injectViewModelFactory(instance: DocumentsHomeActivity,
                viewModelFactory: DocumentsHomeViewModel.DocumentsHomeHost) {
            // Requires viewModelFactory to be a writable property visible from this package, since
            // assignment is the only thing done here.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        public fun injectFooterViewModelFactory(instance: DocumentsHomeActivity, footerViewModelFactory:
                FooterViewModel.FooterView) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        public
                fun injectTitleHeaderViewModelFactory(instance: DocumentsHomeActivity, titleHeaderViewModelFactory: TitleHeaderViewModel.Factory) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        public fun injectFooterNavigator(instance: DocumentsHomeActivity, footerNavigator: FooterNavigator) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        public fun injectDocumentsNavigator(instance: DocumentsHomeActivity, documentsNavigator:
                DocumentsNavigator) {
            instance.documentsNavigator = documentsNavigator
        }
    }
}
