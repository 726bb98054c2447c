package betting.tax.state

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter

/**
 * Every get() builds a new mapper from the context and formatter fetched at that call.
 */
class TaxViewStateMapperProvider (
    private val appContext: n90.a_2<Context>,
    private val currencyFormatter: n90.a_2<CurrencyFormatter>
) : n80.c_2<TaxViewStateMapper> {
    companion object {
        @JvmStatic
        fun create(appContext: n90.a_2<Context>, currencyFormatter: n90.a_2<CurrencyFormatter>) = 
        TaxViewStateMapperProvider(appContext, currencyFormatter)

        /**
         * Builds directly from ready dependencies, with no wrapper lookup.
         */
        fun newInstance(appContext: Context, currencyFormatter: CurrencyFormatter) =
            TaxViewStateMapper(
                appContext, currencyFormatter
            )
    }

    override fun get() = newInstance(
        appContext.get(), currencyFormatter.get()
    )
}
