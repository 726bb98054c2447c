package app.regulation9

import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import regulation6.TelroTra

class RegulationAmountFormatter(
    private val telroTra: TelroTra,
    private val currencyFormatter: CurrencyFormatter,
) {

    fun formatAmount(amount: Double): String {
        // This when has no else branch, so a new TelroTra value will not compile until it is
        // mapped here. Only CI drops decimals and uses the compact format.
        val amountFormat = when (telroTra) {
            TelroTra.CI -> AmountFormat.NO_DECIMAL_COMPACT
            TelroTra.FR -> AmountFormat.AUTO
            TelroTra.PT -> AmountFormat.AUTO
            TelroTra.PL -> AmountFormat.AUTO
            TelroTra.COM -> AmountFormat.AUTO
        }
        return currencyFormatter.formatAmount(amountFormat, amount)
    }
}
