/*
 * Turns amounts into display strings through the SDK currency formatter, always with the AUTO
 * format, singly or as a start-to-end range.
 */
package com.jaldavex.core.challenge.ui.amount

import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter

class AmountFormatter(
    private val currencyFormatter: CurrencyFormatter
) {

    fun format(amount: Double): String = formatAuto(amount)

    fun formatRange(startAmount: Double, endAmount: Double): String =
        "${formatAuto(startAmount)}\u00A0-\u00A0${formatAuto(endAmount)}"

    private fun formatAuto(amount: Double): String =
        currencyFormatter.formatAmount(AmountFormat.AUTO, amount)
}
