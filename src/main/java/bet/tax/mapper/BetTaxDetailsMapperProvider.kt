/*
 * Dagger factory that builds BetTaxDetailsMapper. get resolves both providers and passes their
 * values to newInstance, so each call yields a new mapper. create only wraps the providers for
 * later use, and newInstance constructs the mapper from values already resolved.
 */
package bet.tax.mapper

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter

class BetTaxDetailsMapperProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : dagger.internal.Factory<BetTaxDetailsMapper> {

    /**
     * Providers are read here rather than at construction, so their lookup waits until a mapper is
     * actually requested.
     */
    override fun get(): BetTaxDetailsMapper {
        return newInstance(
            appContext = appContext.get(),
            currencyFormatter = currencyFormatter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>
        ): BetTaxDetailsMapperProvider {
            return BetTaxDetailsMapperProvider(
                appContext,
                currencyFormatter
            )
        }

        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter
        ): BetTaxDetailsMapper {
            return BetTaxDetailsMapper(
                appContext,
                currencyFormatter
            )
        }
    }
}
