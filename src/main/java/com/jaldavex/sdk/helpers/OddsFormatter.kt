/*
 * Turns odds and amounts into display strings in the default locale, either as a whole number or
 * with two decimals, with 10 as the lower bound for whole-number output.
 */
package com.jaldavex.sdk.helpers

import com.jaldavex.sdk.extension.isApproximatelyEqual
import com.jaldavex.sdk.extension.roundToScale
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Formatter for odds values.
 *
 * Values of at least 10 may be displayed without decimals,
 * other values are displayed with two decimals.
 */
object OddsFormatter {
    private val decimalThreshold = BigDecimal("10.00")

    @JvmStatic
    fun formatAmount(amount: Double): String {
        val tempAmountDouble = amount
        val roundedValue =
            if (BigDecimal(tempAmountDouble.toString()) >= decimalThreshold &&
                kotlin.math.abs(tempAmountDouble % 1).isApproximatelyEqual(0.005)
            ) {
                String.format(Locale.getDefault(), "%s", amount.roundToInt())
            } else {
                String.format(Locale.getDefault(), "%.2f", amount)
            }

        return roundedValue
    }

    @JvmStatic
    fun formatOdds(oddsValue: BigDecimal): String {
        val odds = oddsValue
        val roundedValue =
            if (odds >= decimalThreshold && odds.stripTrailingZeros().scale() <= 0) {
                String.format(Locale.getDefault(), "%s", odds.roundToScale(0).toInt())
            } else {
                String.format(Locale.getDefault(), "%.2f", odds)
            }
        return roundedValue
    }
}
