/*
 * Static setters that give an AddressModificationActivity its three factories: the one for the
 * screen's view model, the one for the address fields and the one for the title header. Each call
 * writes one field and does nothing else, so all three must run before the activity uses those
 * factories.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import com.jaldavex.address.ui.AddressFieldsActivityViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class AddressModificationInjector {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: AddressModificationActivity,
            viewModelFactory: AddressModificationViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectFieldsFactory(
            instance: AddressModificationActivity,
            fieldsViewActivityModelFactory: AddressFieldsActivityViewModel.Factory,
        ) {
            instance.fieldsViewActivityModelFactory = fieldsViewActivityModelFactory
        }

        @JvmStatic
        fun injectTitleFactory(
            instance: AddressModificationActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
