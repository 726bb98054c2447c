/*
 * Each static method writes one dependency into a property of an already created
 * DocumentsBankAccountActivity, replacing any earlier value. No method reads another's result, so
 * they can run in any order.
 */
package com.jaldavex.documents.ui.bankaccount

import com.jaldavex.toolbar.TitleHeaderViewModel
import navigation.DocumentsNavigator

// Sets the injected dependencies on a DocumentsBankAccountActivity instance.
internal abstract class DocumentsBankAccountActivityInjector {
    companion object {

        @JvmStatic
        fun provideDocumentsNavigator(
            instance: DocumentsBankAccountActivity,
            documentsNavigator: DocumentsNavigator
        ) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun provideViewModelFactory(
            instance: DocumentsBankAccountActivity,
            viewModelFactory: DocumentsBankAccountViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun provideTitleHeaderViewModelFactory(
            instance: DocumentsBankAccountActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
