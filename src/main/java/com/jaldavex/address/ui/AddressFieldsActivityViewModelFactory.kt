/*
 * Builds an AddressFieldsActivityViewModel from two injected providers: createViewModel takes a
 * Context and an AddressFieldsViewModel from them and passes both to newViewModel, which calls the
 * constructor.
 */
package com.jaldavex.address.ui

import android.content.Context
import inject.Provider

class AddressFieldsActivityViewModelFactory(
    private val appContext: Provider<Context>,
    private val addressFieldsViewModel: Provider<AddressFieldsViewModel>
) {

    fun createViewModel(): AddressFieldsActivityViewModel {
        // Both providers are read on every call, so whether two view models share a Context or
        // AddressFieldsViewModel depends on how each Provider scopes its value.
        return newViewModel(appContext.get(), addressFieldsViewModel.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            addressFieldsViewModel: Provider<AddressFieldsViewModel>
        ): AddressFieldsActivityViewModelFactory =
            AddressFieldsActivityViewModelFactory(appContext, addressFieldsViewModel)

        fun newViewModel(
            appContext: Context,
            addressFieldsViewModel: AddressFieldsViewModel
        ): AddressFieldsActivityViewModel =
            AddressFieldsActivityViewModel(appContext, addressFieldsViewModel)
    }
}
