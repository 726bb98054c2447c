/*
 * Holds the active currency, starting at EUR, and exposes its code and symbol. Codes pass through
 * setCurrencyCode, which ignores null and unlisted codes. applyCurrency records the first currency
 * applied so restoreSelected can return to it, and stops all changes once setCurrency has run.
 */
package com.jaldavex.sdk.helpers

import android.icu.util.Currency
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyManager {
    private var selectedCurrency: Currency? = null
    private var userSelected: Boolean = false
    private var currentCurrency: Currency
        = Currency.getInstance(defaultCurrency.currencyCode)

    private fun applyCurrency(currency: CurrencyCode) {
        if (!userSelected) {
            currentCurrency = Currency.getInstance(currency.currencyCode)

            if (selectedCurrency == null) {
                selectedCurrency = currentCurrency
            }
        }
    }

    fun setCurrency(currency: CurrencyCode) {
        setCurrencyCode(currency.currencyCode)
        // The flag is set after applying, so this call takes effect and every later setter call,
        // this one included, leaves the currency unchanged.
        userSelected = true
    }

    val currencyCode: String
        get() = currentCurrency.currencyCode

    val symbol: String
        get() {
            // XOF shows "F" instead of the symbol ICU gives for it.
            val unicodeSymbol = "F"
            return if (currencyCode == CurrencyCode.XOF.currencyCode) unicodeSymbol else currentCurrency.symbol
        }

    fun restoreSelected() {
        setCurrencyCode(selectedCurrency?.currencyCode)
    }

    fun setCurrencyCode(currencyCode: String?) {
        currencyCode?.let {
            CurrencyCode.fromCode(it)?.let { currencyCodeValid ->
                applyCurrency(currencyCodeValid)
            }
        }
    }

    companion object {
        val defaultCurrency = CurrencyCode.EUR

        val decimalSeparator: String
            get() {
                val symbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
                return symbols.decimalSeparator.toString()
            }
    }
}
