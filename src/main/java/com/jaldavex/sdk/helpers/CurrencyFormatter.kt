/*
 * Formats Double, Int and BigDecimal amounts as default-locale text in one of the AmountFormat
 * styles, building a fresh ICU NumberFormat per call with half-even rounding. formatAmount and
 * formatDecimal pick a style, then append a no-break space and the current CurrencyManager symbol
 * unless the format is AUTO_NO_CURRENCY. splitAmount formats first, then cuts the text at the
 * locale's decimal separator so the whole part and the rest can be shown apart.
 */
package com.jaldavex.sdk.helpers

import android.icu.text.CompactDecimalFormat
import android.icu.text.NumberFormat
import com.jaldavex.sdk.extension.isFractionBelow
import com.jaldavex.sdk.extension.nullIfEmpty
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt

class CurrencyFormatter(private val currencyManager: CurrencyManager) {

    private fun Double.formatAutoPlain(): String {
        // isFractionBelow decides whether the fraction is negligible; if so no fraction digits are
        // forced, otherwise two are always shown.
        val minFractionDigits = if (isFractionBelow(0.01)) 0 else 2
        return numberFormat(2, minFractionDigits).format(this)
    }


    private fun BigDecimal.formatDecimalAuto(): String {
        // A value counts as having cents when it lies at least 0.01 away from its half-even
        // integer rounding: 12.30 prints with two digits, while 12.004 prints as 12 because the
        // difference is 0.004.
        val roundedValue = this.setScale(0, RoundingMode.HALF_EVEN)
        val hasCents = roundedValue.subtract(this).abs() >= 0.01.toBigDecimalWithScale()
        return numberFormat(2, if (hasCents) 2 else 0).format(this)
    }

    private fun Double.formatWithDigits(
        maximumFractionDigits: Int,
        minimumFractionDigits: Int,
    ): String = numberFormat(maximumFractionDigits, minimumFractionDigits).format(this)

    private fun BigDecimal.formatDecimalWithDigits(
        maximumFractionDigits: Int,
        minimumFractionDigits: Int,
    ): String = numberFormat(maximumFractionDigits, minimumFractionDigits).format(this)

    private fun Double.formatNoDecimal(): String = formatWithDigits(0, 0)
    private fun BigDecimal.formatDecimalNoDecimal(): String = formatDecimalWithDigits(0, 0)

    /**
     * The Double is rounded to the nearest Int first, so compact output never reflects the input's
     * cents; values beyond Int range are clamped by roundToInt.
     */
    private fun Double.formatCompact(): String = compactNumberFormat().format(roundToInt())
    private fun BigDecimal.formatDecimalCompact(): String = compactNumberFormat().format(roundToScale(0))

    private fun Double.formatTwoDecimals(): String = formatWithDigits(2, 2)

    private fun BigDecimal.formatDecimalTwoDecimals(): String = formatDecimalWithDigits(2, 2)

    private fun compactNumberFormat(): NumberFormat {
        // A new formatter is built on each call, so a change of default locale applies to the next
        // format.
        val formatter = CompactDecimalFormat.getInstance(
            Locale.getDefault(),
            CompactDecimalFormat.CompactStyle.SHORT,
        )

        return formatter.apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
            roundingMode = RoundingMode.HALF_EVEN.ordinal
        }
    }

    private fun numberFormat(maximumFractionDigits: Int, minimumFractionDigits: Int): NumberFormat {
        return NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            this.maximumFractionDigits = maximumFractionDigits
            this.minimumFractionDigits = minimumFractionDigits
            // The ICU setter takes an int mode; the ordinal of RoundingMode.HALF_EVEN equals ICU's
            // half-even constant.
            roundingMode = RoundingMode.HALF_EVEN.ordinal
        }
    }

    fun formatAmount(format: AmountFormat, value: Double): String {
        val amountText = when (format) {
            AmountFormat.AUTO, AmountFormat.AUTO_NO_CURRENCY -> value.formatAutoPlain()
            AmountFormat.NO_DECIMAL -> value.formatNoDecimal()
            AmountFormat.TWO_DECIMALS -> value.formatTwoDecimals()
            AmountFormat.NO_DECIMAL_COMPACT -> value.formatCompact()
        }

        // The symbol is read from CurrencyManager at each call, so a currency change shows in the
        // next formatted string; AUTO_NO_CURRENCY returns the bare number.
        return if (format != AmountFormat.AUTO_NO_CURRENCY) {
            amountText + '\u00A0'.toString() + currencyManager.symbol
        } else {
            amountText
        }
    }

    /**
     * An Int converts to Double exactly, so this gives the same text as formatAmount for that
     * number.
     */
    fun formatWhole(format: AmountFormat, value: Int): String =
        formatAmount(format, value.toDouble())

    /**
     * Mirrors formatAmount for BigDecimal, keeping the value's exact digits instead of a binary
     * Double.
     */
    fun formatDecimal(format: AmountFormat, value: BigDecimal): String {
        val amountText = when (format) {
            AmountFormat.AUTO, AmountFormat.AUTO_NO_CURRENCY -> value.formatDecimalAuto()
            AmountFormat.NO_DECIMAL -> value.formatDecimalNoDecimal()
            AmountFormat.TWO_DECIMALS -> value.formatDecimalTwoDecimals()
            AmountFormat.NO_DECIMAL_COMPACT -> value.formatDecimalCompact()
        }

        return if (format != AmountFormat.AUTO_NO_CURRENCY) {
            amountText + '\u00A0'.toString() + currencyManager.symbol
        } else {
            amountText
        }
    }

    fun splitAmount(
        format: AmountFormat,
        value: Double,
    ): AmountSplit {
        val decimalSeparator = CurrencyManager.decimalSeparator
        val text = formatAmount(format, value)
        // The first group takes everything before the first decimal separator, the second the
        // rest, including the separator and the appended symbol: in a comma locale "12,50 €"
        // splits into "12" and ",50 €".
        val regex =
            "([^$decimalSeparator]*)(.*)?".toRegex()
        val match = regex.find(text) ?: return AmountSplit.Whole(text)
        val (amount, cents) = match.destructured
        val centsWithSeparator = cents.nullIfEmpty()
        // Text without a decimal separator, such as NO_DECIMAL output, leaves the second group
        // empty and comes back whole.
        return if (centsWithSeparator != null) {
            AmountSplit.Parts(
                amount,
                centsWithSeparator,
            )
        } else {
            AmountSplit.Whole(text)
        }
    }

    companion object
}
