package iban

/**
 * IBAN lengths by country code (ISO 13616 registry), for the SEPA countries.
 */
object IbanLengths {
    private val lengths = mapOf(
        "AD" to 24, "AT" to 20, "BE" to 16, "BG" to 22, "CH" to 21, "CY" to 28, "CZ" to 24,
        "DE" to 22, "DK" to 18, "EE" to 20, "ES" to 24, "FI" to 18, "FR" to 27, "GB" to 22,
        "GI" to 23, "GR" to 27, "HR" to 21, "HU" to 28, "IE" to 22, "IS" to 26, "IT" to 27,
        "LI" to 21, "LT" to 20, "LU" to 20, "LV" to 21, "MC" to 27, "MT" to 31, "NL" to 18,
        "NO" to 15, "PL" to 28, "PT" to 25, "RO" to 24, "SE" to 24, "SI" to 19, "SK" to 24,
        "SM" to 27, "VA" to 22,
    )

    /**
     * 0 for a country without IBAN length in the table.
     */
    fun lengthOf(countryCode: String): Int = lengths[countryCode.uppercase()] ?: 0
}
