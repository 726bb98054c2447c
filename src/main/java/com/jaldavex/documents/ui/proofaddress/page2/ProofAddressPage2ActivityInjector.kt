/*
 * Sets dependencies on an already created ProofAddressPage2Activity, writing each one straight
 * into a property of that activity. The three setters are independent, and nothing here requires
 * them to run in a particular order.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import com.jaldavex.toolbar.TitleHeaderViewModel
import navigation.DocumentsNavigator

abstract class ProofAddressPage2ActivityInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ProofAddressPage2Activity,
            viewModelFactory: ProofAddressPage2ViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDocumentsNavigator(
            instance: ProofAddressPage2Activity,
            documentsNavigator: DocumentsNavigator,
        ) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ProofAddressPage2Activity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
