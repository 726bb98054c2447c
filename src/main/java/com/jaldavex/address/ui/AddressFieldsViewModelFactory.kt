/*
 * Builds AddressFieldsFragmentViewModel instances from injected Providers of a Context, four
 * validation use cases and a RegulationConfig. The instance method resolves each Provider only
 * when createViewModel is called and hands the values to the companion's createViewModel, which
 * passes them to the view model constructor under the same parameter names. The static create
 * builds the factory itself without resolving anything.
 */
package com.jaldavex.address.ui

import android.content.Context
import com.jaldavex.address.domain.usecase.ValidateAddressCharactersUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressLengthUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressLineUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressUseCase
import javax.inject.Provider
import regulation2.RegulationConfig

class AddressFieldsViewModelFactory(
    private val appContext: Provider<Context>,
    private val validateAddressUseCase: Provider<ValidateAddressCharactersUseCase>,
    private val validatePostcodeUseCase: Provider<ValidateAddressUseCase>,
    private val validateAdditionalAddressUseCase: Provider<ValidateAddressLengthUseCase>,
    private val validateTownUseCase: Provider<ValidateAddressLineUseCase>,
    private val addressRegulationBehavior: Provider<RegulationConfig>,
) {
    /**
     * Calls get() on every Provider on each call, so each view model receives whatever those
     * Providers return at that moment rather than values captured when the factory was built.
     */
    fun createViewModel() = Companion.createViewModel(
        appContext = appContext.get(),
        validateAddressUseCase = validateAddressUseCase.get(),
        validatePostcodeUseCase = validatePostcodeUseCase.get(),
        validateAdditionalAddressUseCase = validateAdditionalAddressUseCase.get(),
        validateTownUseCase = validateTownUseCase.get(),
        addressRegulationBehavior = addressRegulationBehavior.get(),
    )

    companion object {
        // JvmStatic exposes create as a static method to Java callers; the Providers are only
        // stored here, not resolved.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validateAddressUseCase: Provider<ValidateAddressCharactersUseCase>,
            validatePostcodeUseCase: Provider<ValidateAddressUseCase>,
            validateAdditionalAddressUseCase: Provider<ValidateAddressLengthUseCase>,
            validateTownUseCase: Provider<ValidateAddressLineUseCase>,
            addressRegulationBehavior: Provider<RegulationConfig>,
        ) = AddressFieldsViewModelFactory(
            appContext = appContext,
            validateAddressUseCase = validateAddressUseCase,
            validatePostcodeUseCase = validatePostcodeUseCase,
            validateAdditionalAddressUseCase = validateAdditionalAddressUseCase,
            validateTownUseCase = validateTownUseCase,
            addressRegulationBehavior = addressRegulationBehavior,
        )

        // Construction path for callers that already hold resolved dependencies; each argument
        // reaches the constructor unchanged under the same name.
        fun createViewModel(
            appContext: Context,
            validateAddressUseCase: ValidateAddressCharactersUseCase,
            validatePostcodeUseCase: ValidateAddressUseCase,
            validateAdditionalAddressUseCase: ValidateAddressLengthUseCase,
            validateTownUseCase: ValidateAddressLineUseCase,
            addressRegulationBehavior: RegulationConfig,
        ) = AddressFieldsFragmentViewModel(
            appContext = appContext,
            validateAddressUseCase = validateAddressUseCase,
            validatePostcodeUseCase = validatePostcodeUseCase,
            validateAdditionalAddressUseCase = validateAdditionalAddressUseCase,
            validateTownUseCase = validateTownUseCase,
            addressRegulationBehavior = addressRegulationBehavior,
        )
    }
}
