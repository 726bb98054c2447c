/*
 * Factory that builds a MissionStakeFormatter from injected providers: get reads the context and
 * currency formatter providers and constructs a new formatter on each call.
 */
package app.mission2

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import factory.Factory
import provider.Provider

class MissionStakeFormatterProvider(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<MissionStakeFormatter> {
    override fun get(): MissionStakeFormatter = createFormatter(appContext.get(), currencyFormatter.get())

    companion object {

        // Only stores the providers; nothing is read from them until get is called.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>
        ): MissionStakeFormatterProvider = MissionStakeFormatterProvider(
            appContext = appContext,
            currencyFormatter = currencyFormatter
        )

        // Builds a formatter straight from ready instances, bypassing the providers.
        fun createFormatter(
            appContext: Context,
            currencyFormatter: CurrencyFormatter
        ): MissionStakeFormatter = MissionStakeFormatter(
            appContext = appContext,
            currencyFormatter = currencyFormatter
        )

    }
}
