package app.boost.ui

import android.content.Context
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper
import com.jaldavex.sdk.helpers.CurrencyFormatter
import oddsbutton.PeltaRixButtonViewStateConverter

/**
 * Holds providers rather than instances. Each get() asks every provider again and builds a new
 * converter, and nothing is cached here.
 */
public class PeltaRixViewStateConverterFactory(
    private val appContext: n90.a_2<Context>,
    private val currencyFormatter: n90.a_2<CurrencyFormatter>,
    private val eventBannerViewStateConverter: n90.a_2<EventBannerViewStateMapper>,
    private val peltaRixButtonViewStateConverter: n90.a_2<PeltaRixButtonViewStateConverter>,
) : n80.c_2<PeltaRixViewStateConverter> {
    override fun get(): PeltaRixViewStateConverter {
        return createConverter(
            appContext.get(),
            currencyFormatter.get(),
            eventBannerViewStateConverter.get(),
            peltaRixButtonViewStateConverter.get()
        )
    }

    public companion object {
        /**
         * Only wraps the given providers, so no dependency is resolved until get() is called.
         */
        @JvmStatic
        public fun create(
            appContext: n90.a_2<Context>,
            currencyFormatter: n90.a_2<CurrencyFormatter>,
            eventBannerViewStateConverter: n90.a_2<EventBannerViewStateMapper>,
            peltaRixButtonViewStateConverter: n90.a_2<PeltaRixButtonViewStateConverter>,
        ): PeltaRixViewStateConverterFactory =
            PeltaRixViewStateConverterFactory(
                appContext,
                currencyFormatter,
                eventBannerViewStateConverter,
                peltaRixButtonViewStateConverter
            )

        /**
         * Builds a converter straight from resolved instances without the providers; get()
         * delegates here.
         */
        public fun createConverter(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            eventBannerViewStateConverter: EventBannerViewStateMapper,
            peltaRixButtonViewStateConverter: PeltaRixButtonViewStateConverter,
        ): PeltaRixViewStateConverter = PeltaRixViewStateConverter(
            appContext = appContext,
            currencyFormatter = currencyFormatter,
            eventBannerViewStateConverter = eventBannerViewStateConverter,
            peltaRixButtonViewStateConverter = peltaRixButtonViewStateConverter
        )
    }
}
