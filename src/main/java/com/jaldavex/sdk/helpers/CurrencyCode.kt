/*
 * Lists the accepted currencies, each entry carrying its ISO 4217 code string.
 */
package com.jaldavex.sdk.helpers

enum class CurrencyCode(
    val currencyCode: String,
) {
    BRL("BRL"),
    CHF("CHF"),
    CZK("CZK"),
    EUR("EUR"),
    GBP("GBP"),
    HUF("HUF"),
    NOK("NOK"),
    PLN("PLN"),
    SEK("SEK"),
    USD("USD"),
    XOF("XOF"),
    ;

    companion object {
        /**
         * Matches case-insensitively, so "eur" gives EUR; any unlisted code gives null.
         */
        fun fromCode(currencyCode: String): CurrencyCode? {
            return entries.find { it.currencyCode.equals(currencyCode, ignoreCase = true) }
        }
    }
}
