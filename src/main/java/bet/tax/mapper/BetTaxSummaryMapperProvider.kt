/*
 * Dagger factory for BetTaxSummaryMapper that follows the same shape as
 * BetTaxDetailsMapperProvider, with an extra TelroTraChecker provider. get reads all three
 * providers on each call and hands the values to newInstance, so every call yields a new mapper.
 * create stores the providers without resolving them, and newInstance builds the mapper from
 * values already in hand.
 */
package bet.tax.mapper

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import regulation4.TelroTraChecker

class BetTaxSummaryMapperProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val regulationBehavior: javax.inject.Provider<TelroTraChecker>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : dagger.internal.Factory<BetTaxSummaryMapper> {

    override fun get(): BetTaxSummaryMapper {
        return newInstance(
            appContext = appContext.get(),
            regulationBehavior = regulationBehavior.get(),
            currencyFormatter = currencyFormatter.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method when it is called from Java code.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            regulationBehavior: javax.inject.Provider<TelroTraChecker>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>
        ): BetTaxSummaryMapperProvider {
            return BetTaxSummaryMapperProvider(
                appContext,
                regulationBehavior,
                currencyFormatter
            )
        }

        /**
         * This bypasses the providers entirely, so callers must supply already-resolved
         * dependencies.
         */
        fun newInstance(
            appContext: Context,
            regulationBehavior: TelroTraChecker,
            currencyFormatter: CurrencyFormatter
        ): BetTaxSummaryMapper {
            return BetTaxSummaryMapper(
                appContext,
                regulationBehavior,
                currencyFormatter
            )
        }
    }
}
