/*
 * Turns a numeric amount into a FormattedAmount for the winnings display. Amounts above 1000
 * ignore the requested format and become one Full string with no decimals. Smaller amounts are
 * split by the formatter, and the kind of split picks Full or Split.
 */
package com.jaldavex.feature.winnings.ui.amount

import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.AmountSplit
import com.jaldavex.sdk.helpers.CurrencyFormatter

class WinningsAmountMapper(private val currencyFormatter: CurrencyFormatter) {

    fun createViewState(
        amount: Double,
        format: AmountFormat
    ): FormattedAmount {
        // The comparison is strict, so 1000.0 still goes through splitAmount, while 1000.01 is
        // formatted whole without decimals.
        return if (amount > 1000) {
            FormattedAmount.Full(
                value = currencyFormatter.formatAmount(
                    AmountFormat.NO_DECIMAL,
                    amount
                )
            )
        } else when (val split = currencyFormatter.splitAmount(format, amount)) {
            is AmountSplit.Whole -> FormattedAmount.Full(split.value)
            is AmountSplit.Parts -> FormattedAmount.Split(split.first, split.second)
        }
    }

    private companion object

}
