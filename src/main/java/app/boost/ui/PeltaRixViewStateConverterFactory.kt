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
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val eventBannerViewStateConverter: javax.inject.Provider<EventBannerViewStateMapper>,
    private val peltaRixButtonViewStateConverter: javax.inject.Provider<PeltaRixButtonViewStateConverter>,
) : dagger.internal.Factory<PeltaRixViewStateConverter> {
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
            appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            eventBannerViewStateConverter: javax.inject.Provider<EventBannerViewStateMapper>,
            peltaRixButtonViewStateConverter: javax.inject.Provider<PeltaRixButtonViewStateConverter>,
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
