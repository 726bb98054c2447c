/*
 * A Dagger-style factory for PersonalInformationConverter that keeps a Provider of
 * AddressFormatter and resolves it only when a converter is requested.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import com.jaldavex.address.ui.AddressFormatter

class PersonalInformationConverterFactory(
    private val addressConverter: javax.inject.Provider<AddressFormatter>
) : dagger.internal.Factory<PersonalInformationConverter> {
    /**
     * Each call builds a new converter and calls the provider's get() again, so the formatter
     * instance follows that provider's own scoping.
     */
    override fun get(): PersonalInformationConverter {
        return newPersonalInformationConverter(
            addressConverter = addressConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(addressConverter: javax.inject.Provider<AddressFormatter>): PersonalInformationConverterFactory =
            PersonalInformationConverterFactory(
                addressConverter = addressConverter,
            )


        /**
         * Direct construction path that get() uses.
         */
        fun newPersonalInformationConverter(addressConverter: AddressFormatter): PersonalInformationConverter =
            PersonalInformationConverter(
                addressConverter = addressConverter
            )
    }
}
