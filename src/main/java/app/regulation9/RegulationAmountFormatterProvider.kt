/*
 * Factory for RegulationAmountFormatter: the TelroTra and currency formatter providers are read on
 * each get call, which builds a new formatter.
 */
package app.regulation9

import com.jaldavex.sdk.helpers.CurrencyFormatter
import factory.Factory
import provider.Provider
import regulation6.TelroTra

class RegulationAmountFormatterProvider(
    private val telroTra: Provider<TelroTra>,
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<RegulationAmountFormatter> {
    override fun get(): RegulationAmountFormatter = createFormatter(telroTra.get(), currencyFormatter.get())

    companion object {

        // Keeps the providers unread, so TelroTra is resolved only when get runs.
        @JvmStatic
        fun create(
            telroTra: Provider<TelroTra>,
            currencyFormatter: Provider<CurrencyFormatter>
        ): RegulationAmountFormatterProvider = RegulationAmountFormatterProvider(
            telroTra = telroTra,
            currencyFormatter = currencyFormatter
        )

        // Builds a formatter from a fixed TelroTra and currency formatter without going through
        // providers.
        fun createFormatter(
            telroTra: TelroTra,
            currencyFormatter: CurrencyFormatter
        ): RegulationAmountFormatter = RegulationAmountFormatter(
            telroTra = telroTra,
            currencyFormatter = currencyFormatter
        )

    }
}
