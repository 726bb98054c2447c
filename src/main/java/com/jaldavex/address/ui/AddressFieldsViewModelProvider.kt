/*
 * Builds an AddressFieldsViewModel from seven use case providers, in the shape of a Dagger
 * Factory. get resolves each provider once per call and passes the seven instances to newInstance,
 * which hands them by position to the view model constructor. create only wraps the providers in a
 * new instance and resolves nothing. Several parameter names differ from their types
 * (getTownLabelUseCase holds a FormatTownUseCase), so the types, not the names, show which
 * dependency fills which slot.
 */
package com.jaldavex.address.ui

import com.jaldavex.address.domain.usecase.FormatTownUseCase
import com.jaldavex.address.domain.usecase.GetAddressByIdUseCase
import com.jaldavex.address.domain.usecase.SearchAddressUseCase
import com.jaldavex.address.domain.usecase.SearchTownUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressCharactersUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressLengthUseCase
import com.jaldavex.address.domain.usecase.ValidateTownFieldUseCase
import inject.Provider
import dagger.internal.Factory

/**
 * Holds providers rather than instances, so no use case is created until get runs; the seven
 * fields keep the order that newInstance and the constructor expect.
 */
class AddressFieldsViewModelProvider(
    private val getTownSuggestionsUseCase: Provider<SearchTownUseCase>,
    private val getAddressSuggestionsUseCase: Provider<SearchAddressUseCase>,
    private val getAddressUseCase: Provider<GetAddressByIdUseCase>,
    private val validateAddressUseCase: Provider<ValidateAddressCharactersUseCase>,
    private val validateAdditionalAddressUseCase: Provider<ValidateAddressLengthUseCase>,
    private val validateSelectedTownUseCase: Provider<ValidateTownFieldUseCase>,
    private val getTownLabelUseCase: Provider<FormatTownUseCase>
) : Factory<AddressFieldsViewModel> {

    /**
     * Each call asks every provider again, so whether two view models share a use case depends on
     * each provider's scoping; the get calls run left to right in argument order.
     */
    override fun get(): AddressFieldsViewModel =
        newInstance(
            getTownSuggestionsUseCase.get(),
            getAddressSuggestionsUseCase.get(),
            getAddressUseCase.get(),
            validateAddressUseCase.get(),
            validateAdditionalAddressUseCase.get(),
            validateSelectedTownUseCase.get(),
            getTownLabelUseCase.get()
        )

    companion object {
        // @JvmStatic lets Java code call create as a static method on
        // AddressFieldsViewModelProvider instead of going through Companion.
        @JvmStatic
        fun create(
            getTownSuggestionsUseCase: Provider<SearchTownUseCase>,
            getAddressSuggestionsUseCase: Provider<SearchAddressUseCase>,
            getAddressUseCase: Provider<GetAddressByIdUseCase>,
            validateAddressUseCase: Provider<ValidateAddressCharactersUseCase>,
            validateAdditionalAddressUseCase: Provider<ValidateAddressLengthUseCase>,
            validateSelectedTownUseCase: Provider<ValidateTownFieldUseCase>,
            getTownLabelUseCase: Provider<FormatTownUseCase>
        ): AddressFieldsViewModelProvider =
            AddressFieldsViewModelProvider(
                getTownSuggestionsUseCase,
                getAddressSuggestionsUseCase,
                getAddressUseCase,
                validateAddressUseCase,
                validateAdditionalAddressUseCase,
                validateSelectedTownUseCase,
                getTownLabelUseCase
            )

        // Used by get and by callers that already hold use case instances. The order of arguments
        // must follow the AddressFieldsViewModel constructor.
        fun newInstance(
            getTownSuggestionsUseCase: SearchTownUseCase,
            getAddressSuggestionsUseCase: SearchAddressUseCase,
            getAddressUseCase: GetAddressByIdUseCase,
            validateAddressUseCase: ValidateAddressCharactersUseCase,
            validateAdditionalAddressUseCase: ValidateAddressLengthUseCase,
            validateSelectedTownUseCase: ValidateTownFieldUseCase,
            getTownLabelUseCase: FormatTownUseCase
        ): AddressFieldsViewModel =
            AddressFieldsViewModel(
                getTownSuggestionsUseCase,
                getAddressSuggestionsUseCase,
                getAddressUseCase,
                validateAddressUseCase,
                validateAdditionalAddressUseCase,
                validateSelectedTownUseCase,
                getTownLabelUseCase
            )
    }
}
