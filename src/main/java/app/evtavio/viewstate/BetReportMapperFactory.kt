/*
 * Supplies BetReportMapper instances through the Factory interface. The factory holds providers,
 * not instances, and resolves them only when get() is called, then passes them to createMapper.
 */
package app.evtavio.viewstate

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import factory.Factory
import provider.Provider

class BetReportMapperFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val winningsConverter: Provider<BetReportAmountResolver>,
) : Factory<BetReportMapper> {

    /**
     * Each call resolves all three providers and constructs a new BetReportMapper.
     */
    override fun get(): BetReportMapper {
        return createMapper(
            appContext.get(),
            currencyFormatter.get(),
            winningsConverter.get(),
        )
    }

    /**
     * create wraps providers in a factory. createMapper builds a mapper directly from
     * already-resolved dependencies without any provider.
     */
    companion object {
        /**
         * Only create is a static method for Java callers. From Java, createMapper is reached
         * through Companion.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            winningsConverter: Provider<BetReportAmountResolver>,
        ): BetReportMapperFactory {
            return BetReportMapperFactory(
                appContext,
                currencyFormatter,
                winningsConverter,
            )
        }

        fun createMapper(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            winningsConverter: BetReportAmountResolver,
        ): BetReportMapper {
            return BetReportMapper(
                appContext,
                currencyFormatter,
                winningsConverter,
            )
        }
    }
}
