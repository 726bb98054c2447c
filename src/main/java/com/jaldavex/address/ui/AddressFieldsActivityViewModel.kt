/*
 * Activity-level view model that delegates to an AddressFieldsViewModel. It hands that model's
 * uiState to the base class, forwards actions through dispatch, and exposes the model's address
 * line, additional address and validated town.
 */
package com.jaldavex.address.ui

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import town.Town
import viewmodel.BaseViewModelFactory

class AddressFieldsActivityViewModel(
    appContext: Context,
    private val addressFieldsViewModel: AddressFieldsViewModel,
) : ActivityBaseViewModel<AddressFieldsViewState, Unit>(
    appContext,
    addressFieldsViewModel.uiState,
) {

    init {
        // This is set during construction, before onCreated binds the streams, so the state
        // changes those streams produce go through this view model's updateViewState.
        addressFieldsViewModel.stateUpdaterProvider = { stateUpdater ->
            updateViewState { stateUpdater(it) }
        }
    }

    override fun onDestroyed() {
        // The inner model's disposables are cleared before the base teardown runs.
        addressFieldsViewModel.clearDisposables()
        super.onDestroyed()
    }

    override fun onCreated() {
        super.onCreated()
        addressFieldsViewModel.bindStreams()
    }

    fun getAdditionalAddress() = addressFieldsViewModel.additionalAddress

    fun getAddressLine() = addressFieldsViewModel.addressLine

    fun getValidatedTown(): Town? = addressFieldsViewModel.validatedTown

    fun onAction(action: AddressFieldsEvent) {
        addressFieldsViewModel.dispatch(action)
    }

    interface Factory : BaseViewModelFactory<AddressFieldsActivityViewModel>
}
