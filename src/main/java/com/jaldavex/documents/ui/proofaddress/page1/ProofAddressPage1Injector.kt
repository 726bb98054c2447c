/*
 * Hands the activity its three dependencies by assigning each one directly to a property of the
 * given instance. The class itself is abstract and has no members; it is used only through its
 * companion functions.
 */
package com.jaldavex.documents.ui.proofaddress.page1

import com.jaldavex.toolbar.TitleHeaderViewModel
import navigation.DocumentsNavigator

internal abstract class ProofAddressPage1Injector {

    companion object {

        @JvmStatic
        internal fun injectTitleHeaderViewModelFactory(
            instance: ProofAddressPage1Activity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) { instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory }

        @JvmStatic
        internal fun injectViewModelFactory(
            instance: ProofAddressPage1Activity,
            viewModelFactory: ProofAddressPage1ViewModel.ViewModelFactory
        ) { instance.viewModelFactory = viewModelFactory }

        @JvmStatic
        internal fun injectDocumentsNavigator(
            instance: ProofAddressPage1Activity,
            documentsNavigator: DocumentsNavigator,
        ) {
            instance.documentsNavigator = documentsNavigator
        }
    }
}
