package com.jaldavex.iban.usecase

class IbanMaskUseCase(
    private val getIbanLengthUseCase: IbanCountryResolver,
    private val getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
) {

    /**
     * Example: a resolved length of 6 gives mask "____-__"; with code "FR" the placeholder becomes
     * "FR__-__".
     */
    fun buildMask(): IbanMaskAndPlaceholder {
        // The resolved length must be at least 2, or replaceRange on the mask throws.
        val defaultCountryCode = getIbanDefaultCountryCodeUseCase.getCountryCode()
        // One "_" per IBAN character, grouped by four and separated by "-"
        val mask = (0 until
                getIbanLengthUseCase.resolveIbanLength(emptyList(), ""))
            .joinToString("") { "_" }
            .chunked(4)
            .joinToString("-")
        // The first two characters of the mask show the default country code
        val placeholder = mask.replaceRange(0..1, defaultCountryCode)

        return IbanMaskAndPlaceholder(mask = mask, placeholder = placeholder)
    }
}
