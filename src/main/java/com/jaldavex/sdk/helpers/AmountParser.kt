/*
 * Converts a locale-formatted amount typed by a user into a Double using the default locale. It
 * strips the currency symbol, all whitespace including no-break spaces, and the grouping
 * separator. It then keeps only the first decimal separator, with at most two digits after it, and
 * parses the result; empty or unparseable text yields 0.0.
 */
package com.jaldavex.sdk.helpers

import timber.log.Timber
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.math.RoundingMode
import java.util.Locale

object AmountParser {
    @JvmStatic
    fun parseAmount(
        double: String,
        currencySymbol: String,
    ): Double {
        val numberFormat = NumberFormat.getInstance(Locale.getDefault()).apply {
            roundingMode = RoundingMode.HALF_EVEN
        }

        val escape =
            double.replace(currencySymbol, "").replace("[\\s\u00A0]+".toRegex(), "").replace(
                java.text.DecimalFormatSymbols(Locale.getDefault()).groupingSeparator.toString(),
                "",
            )

        val formatCurrency = DecimalFormatSymbols.getInstance(Locale.getDefault())
        val decimalSeparator = formatCurrency.decimalSeparator.toString()

        val index = escape.indexOf(decimalSeparator)
        // Later decimal separators are dropped and extra fraction digits are cut, not rounded:
        // with '.' as separator, "12.3.456" becomes "12.3456" and then "12.34".
        val escapeLimited =
            if (index > -1) {
                val sub = escape.substring(0, index + 1)
                val after = escape.substring(index + 1)
                val withoutSeparator = after.replace(decimalSeparator, "")
                val joined = sub + withoutSeparator
                // Keep at most two fraction digits
                if (index + 2 < joined.length) {
                    joined.substring(0, index + 3)
                } else {
                    joined
                }
            } else {
                escape
            }

        return if (escapeLimited.isNotEmpty()) {
            try {
                // parse reads the leading number and ignores trailing characters; it throws
                // ParseException only when none can be read, which is logged and mapped to 0.0.
                numberFormat.parse(escapeLimited)?.toDouble() ?: 0.0
            } catch (e: ParseException) {
                Timber.e(e)
                0.0
            }
        } else {
            0.0
        }
    }
}
