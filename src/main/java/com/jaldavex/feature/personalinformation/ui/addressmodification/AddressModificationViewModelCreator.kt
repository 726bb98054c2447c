/*
 * Builds AddressModificationViewModel instances by joining per-call arguments, the saved state and
 * the fields view model, with dependencies taken from Providers. get reads each Provider at call
 * time and hands everything to newInstance, which only calls the constructor. create is a static
 * way to build the creator from its three Providers.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.address.ui.AddressFieldsActivityViewModel
import com.jaldavex.address.ui.AddressFormatter
import javax.inject.Provider
import regulation3.AddressUpdater

class AddressModificationViewModelCreator(
    private val appContext: Provider<Context>,
    private val addressConverter: Provider<AddressFormatter>,
    private val updateAddressUseCase: Provider<AddressUpdater>
) {

    /**
     * Each call asks the Providers again, so whether dependencies are shared between view models
     * depends on how those Providers are bound.
     */
    fun get(
        savedStateHandle: SavedStateHandle,
        addressFieldsViewModel: AddressFieldsActivityViewModel
    ): AddressModificationViewModel {
        return newInstance(
            appContext.get(),
            savedStateHandle,
            addressFieldsViewModel,
            addressConverter.get(),
            updateAddressUseCase.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            addressConverter: Provider<AddressFormatter>,
            updateAddressUseCase: Provider<AddressUpdater>
        ): AddressModificationViewModelCreator {
            return AddressModificationViewModelCreator(appContext, addressConverter, updateAddressUseCase)
        }

        /**
         * Takes dependencies that are already resolved, so code holding plain instances can build
         * the view model directly.
         */
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            addressFieldsViewModel: AddressFieldsActivityViewModel,
            addressConverter: AddressFormatter,
            updateAddressUseCase: AddressUpdater
        ): AddressModificationViewModel {
            return AddressModificationViewModel(
                appContext,
                savedStateHandle,
                addressFieldsViewModel,
                addressConverter,
                updateAddressUseCase
            )
        }
    }
}
