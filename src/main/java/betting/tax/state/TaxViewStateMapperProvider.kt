/*
 * Dagger factory for TaxViewStateMapper. Each get() pulls a Context and a CurrencyFormatter from
 * their Providers and builds a new mapper, while newInstance builds one directly from objects the
 * caller already holds.
 */
package betting.tax.state

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter

class TaxViewStateMapperProvider (
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : dagger.internal.Factory<TaxViewStateMapper> {
    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>, currencyFormatter: javax.inject.Provider<CurrencyFormatter>) = 
        TaxViewStateMapperProvider(appContext, currencyFormatter)

        fun newInstance(appContext: Context, currencyFormatter: CurrencyFormatter) =
            TaxViewStateMapper(
                appContext, currencyFormatter
            )
    }

    override fun get() = newInstance(
        appContext.get(), currencyFormatter.get()
    )
}
