/*
 * Builds ZenvazaChallengeAmountViewState values for the amount composable. Numbers become display
 * text through the injected CurrencyFormatter with AmountFormat.AUTO, while createTextState passes
 * text through unformatted. The stroke flag stays off unless createAmountState is asked for it.
 */
package com.jaldavex.feature.sankacommon.ui.amount

import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter

class AmountStateFactory(
    private val currencyFormatter: CurrencyFormatter
) {

    fun createAmountState(amount: Double, isStroke: Boolean = false) =
            ZenvazaChallengeAmountViewState(
                    amount = currencyFormatter.formatAmount(AmountFormat.AUTO, amount),
                    isStroke = isStroke
            )

    fun createTextState(text: String) = ZenvazaChallengeAmountViewState(
            amount = text,
            isStroke = false
    )

    fun createAmountWithoutStroke(amount: Double) =
            ZenvazaChallengeAmountViewState(currencyFormatter.formatAmount(AmountFormat.AUTO, amount), false)
}
