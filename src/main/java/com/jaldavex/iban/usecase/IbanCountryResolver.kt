/*
 * Works out the expected IBAN length. The country comes from the first two characters of the IBAN,
 * or from the default country code when there are fewer. The length then comes from the given
 * country list, or else from IbanLengths.
 */
package com.jaldavex.iban.usecase

import feature.account.regulation.BankAccountCountry
import com.jaldavex.sdk.extension.nullIfEmpty
import iban.IbanLengths

class IbanCountryResolver(
    private val getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
) {
    fun resolveIbanLength(
        ibanCountries: List<BankAccountCountry>,
        iban: String,
    ): Int {
        // For "PT50…" the code is "PT". For "P" or "" there is no prefix, so the default code is
        // used, and that lookup throws for CI and COM.
        val countryCode = extractCountryCode(iban) ?: getIbanDefaultCountryCodeUseCase.getCountryCode()
        val countryConfig = ibanCountries.find { it.countryCode == countryCode }

        // Without a matching country entry the length is looked up by country code;
        // a non-positive length falls back to 2.
        val length = countryConfig?.length ?: getIbanLength(countryCode)

        return if (length > 0) length else 2
    }

    /**
     * The prefix is not checked to be letters, so "12…" is looked up as country "12".
     */
    private fun extractCountryCode(iban: String): String? =
        iban
            .takeIf { it.length >= 2 }
            ?.substring(0, 2)
            ?.nullIfEmpty()

    private fun getIbanLength(countryCode: String): Int =
        IbanLengths.lengthOf(countryCode)

    private companion object
}
