/*
 * Dagger factory that builds a MultiChanceScorerConverter, resolving the Context provider on every
 * get() so each call returns a new converter.
 */
package com.jaldavex.match.ui.market.multichancescorer

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

internal class MultiChanceScorerConverterProvider(
    private val appContext: Provider<Context>,
) : Factory<MultiChanceScorerConverter> {
    override fun get(): MultiChanceScorerConverter = newInstance(
        appContext = appContext.get(),
    )

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): MultiChanceScorerConverterProvider =
            MultiChanceScorerConverterProvider(appContext)

        // Builds a converter directly from a ready Context, without going through a provider.
        @JvmStatic
        fun newInstance(appContext: Context): MultiChanceScorerConverter = MultiChanceScorerConverter(
            appContext = appContext,
        )
    }
}
