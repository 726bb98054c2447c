/*
 * Dagger factory for BoostedOddsViewStateConverter. It holds one javax.inject.Provider per
 * constructor dependency, and get() resolves each of them before building a converter. Dagger code
 * uses the static create() to build the factory. createConverter is the plain constructor path
 * when the dependencies are already in hand. Nothing here caches a converter, so any scoping comes
 * from the providers or the component.
 */
package app.boost.ui

import android.content.Context
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper
import com.jaldavex.sdk.helpers.CurrencyFormatter
import oddsbutton.BoostedOddsButtonViewStateConverter

public class BoostedOddsViewStateConverterFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val eventBannerViewStateConverter: javax.inject.Provider<EventBannerViewStateMapper>,
    private val boostedOddsButtonViewStateConverter: javax.inject.Provider<BoostedOddsButtonViewStateConverter>,
) : dagger.internal.Factory<BoostedOddsViewStateConverter> {
    /**
     * Every call asks all four providers again and returns a new converter instance.
     */
    override fun get(): BoostedOddsViewStateConverter {
        // Arguments are passed in constructor order. Swapping two providers of the same type would
        // not be caught by the compiler.
        return createConverter(
            appContext.get(),
            currencyFormatter.get(),
            eventBannerViewStateConverter.get(),
            boostedOddsButtonViewStateConverter.get()
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            eventBannerViewStateConverter: javax.inject.Provider<EventBannerViewStateMapper>,
            boostedOddsButtonViewStateConverter: javax.inject.Provider<BoostedOddsButtonViewStateConverter>,
        ): BoostedOddsViewStateConverterFactory =
            BoostedOddsViewStateConverterFactory(
                appContext,
                currencyFormatter,
                eventBannerViewStateConverter,
                boostedOddsButtonViewStateConverter
            )

        /**
         * Skips the providers entirely, so the caller must supply live instances; no null check
         * happens here.
         */
        public fun createConverter(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            eventBannerViewStateConverter: EventBannerViewStateMapper,
            boostedOddsButtonViewStateConverter: BoostedOddsButtonViewStateConverter,
        ): BoostedOddsViewStateConverter = BoostedOddsViewStateConverter(
            appContext = appContext,
            currencyFormatter = currencyFormatter,
            eventBannerViewStateConverter = eventBannerViewStateConverter,
            boostedOddsButtonViewStateConverter = boostedOddsButtonViewStateConverter
        )
    }
}
