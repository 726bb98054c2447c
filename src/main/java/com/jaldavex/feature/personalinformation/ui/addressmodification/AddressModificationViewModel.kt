/*
 * Holds the address modification screen's state and turns user actions into state changes and
 * one-shot effects. The current address comes from the PersonalInformation stored in the
 * SavedStateHandle. The editable fields live in a separate AddressFieldsActivityViewModel, whose
 * state is copied into this screen's state. On submit, an Address built from those fields goes to
 * AddressUpdater: success emits AddressSaved, and failure clears the loading flag and shows the
 * error modal, which CLEAR_ERROR hides.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.address.ui.AddressFieldsActivityViewModel
import com.jaldavex.address.ui.AddressFormatter
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationAction.CLEAR_ERROR
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationAction.CLOSE
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationAction.DISMISS
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationAction.FIELD_UPDATE
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationAction.SUBMIT
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationEffect.AddressSaved
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationEffect.Dismiss
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import regulation3.AddressUpdater
import text.OptionalText

/**
 * addressFieldsViewModel is public and shared with the caller, and the initial state copies its
 * current state, so the form is filled before the collector below emits.
 */
class AddressModificationViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted private val savedStateHandle: SavedStateHandle,
    @Assisted val addressFieldsViewModel: AddressFieldsActivityViewModel,
    private val addressConverter: AddressFormatter,
    private val updateAddressUseCase: AddressUpdater,
) : ActivityBaseViewModel<AddressModificationViewState, AddressModificationEffect>(
    appContext = appContext,
    initialViewState = AddressModificationViewState(
        addressFieldsViewState = addressFieldsViewModel.getViewState()
    ),
    savedStateHandle
) {

    /**
     * personalInformation can be read here because it is a getter over savedStateHandle, not a
     * stored field. A null address gives an empty street line and whatever formatAddress returns
     * for null.
     */
    init {
        updateViewState {
            it.copy(
                currentAddress = personalInformation.address?.streetAddress ?: "",
                currentAddress2 = OptionalText.takeIfNotNullOrEmpty(personalInformation.address?.streetAddress2),
                currentCity = addressConverter.formatAddress(personalInformation.address)
            )
        }
        // Mirrors every emission of the fields view model into addressFieldsViewState while
        // viewModelScope lives, so FIELD_UPDATE changes reach this screen's state.
        viewModelScope.launch {
            addressFieldsViewModel.viewStateFlow.collect { addressFieldsState ->
                updateViewState {
                    it.copy(addressFieldsViewState = addressFieldsState)
                }
            }
        }
    }

    /**
     * Throws if the saved state lacks this key, so the state must come from createSavedStateArgs
     * or hold an equivalent entry.
     */
    private val personalInformation: PersonalInformation
        get() = savedStateHandle.get<PersonalInformation>(INITIAL_PERSONAL_INFORMATION_KEY)!!

    fun onAction(action: AddressModificationAction) {
        when (action) {
            CLOSE -> sendEffect(Dismiss)
            is FIELD_UPDATE -> addressFieldsViewModel.onAction(action.fieldAction)
            DISMISS -> sendEffect(Dismiss)
            SUBMIT -> {
                updateViewState {
                    it.copy(
                        isAddressModificationButtonLoading = true
                    )
                }
                // Postal code and city both come from getValidatedTown, so when it returns null,
                // both are null in the Address sent.
                val newAddress = Address(addressFieldsViewModel.getAddressLine(), addressFieldsViewModel.getAdditionalAddress(), addressFieldsViewModel.getValidatedTown()?.postalCode,
                    addressFieldsViewModel.getValidatedTown()?.cityName)
                // On failure, doOnError clears the loading flag first and then the error callback
                // opens the modal. On success, AddressSaved carries the submitted address.
                addDisposable(updateAddressUseCase
                    .updateAddress(newAddress)
                    .doOnError {
                        updateViewState {
                            it.copy(isAddressModificationButtonLoading = false)
                        }
                    }.subscribe(
                        { sendEffect(AddressSaved(newAddress)) },
                        {
                            updateViewState {
                                it.copy(isModalDisplayed = true)
                            }
                        }
                    )
                )
            }
            CLEAR_ERROR -> updateViewState { it.copy(isModalDisplayed = false) }
        }
    }

    companion object {
        const val INITIAL_PERSONAL_INFORMATION_KEY = "personalInformation"

        fun createSavedStateArgs(personalInformation: PersonalInformation): Map<String, PersonalInformation> =
            mapOf(INITIAL_PERSONAL_INFORMATION_KEY to personalInformation)
    }

    /**
     * Callers pass only the saved state and the fields view model, and injection supplies the
     * other constructor arguments.
     */
    interface ViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            addressFieldsViewModel: AddressFieldsActivityViewModel
        ): AddressModificationViewModel
    }
}
