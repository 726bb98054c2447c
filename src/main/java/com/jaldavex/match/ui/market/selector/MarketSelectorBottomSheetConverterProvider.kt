/*
 * Injection factory for the converter: it holds a Context provider, and each get() reads the
 * current Context and builds a new converter, so this class caches no converter.
 */
package com.jaldavex.match.ui.market.selector

import android.content.Context

internal class MarketSelectorBottomSheetConverterProvider constructor(
    private val appContext: javax.inject.Provider<Context>
) : dagger.internal.Factory<MarketSelectorBottomSheetConverter> {
    override fun get(): MarketSelectorBottomSheetConverter {
        return createConverter(appContext = appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>) =
            MarketSelectorBottomSheetConverterProvider(appContext)

        /**
         * Plain construction path, used by get() once the Context has been resolved.
         */
        fun createConverter(appContext: Context) = MarketSelectorBottomSheetConverter(appContext)
    }
}
