/*
 * Supplies SelectionStateMapper instances to a dependency-injection graph. The factory holds three
 * providers, and each get() resolves all three and passes the values to createConverter, which
 * calls the SelectionStateMapper constructor. Because nothing is cached, every get() builds a new
 * mapper.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import app.factory.SportEnumConverter
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import inject.Provider

class MultipleCardConverterFactory(
    private val appContext: Provider<Context>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<SelectionStateMapper> {

    companion object {
        /**
         * Wraps the providers without resolving them, so no dependency is fetched until get()
         * runs.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            sportEnumConverter: Provider<SportEnumConverter>,
            featureFlipManager: Provider<FeatureFlipManager>,
        ): MultipleCardConverterFactory =
            MultipleCardConverterFactory(
                appContext = appContext,
                sportEnumConverter = sportEnumConverter,
                featureFlipManager = featureFlipManager,
            )

        /**
         * Builds a mapper from values that are already resolved, so callers holding the real
         * objects can skip the providers.
         */
        fun createConverter(
            appContext: Context,
            sportEnumConverter: SportEnumConverter,
            featureFlipManager: FeatureFlipManager,
        ): SelectionStateMapper =
            SelectionStateMapper(
                appContext = appContext,
                sportEnumConverter = sportEnumConverter,
                featureFlipManager = featureFlipManager,
            )
    }

    /**
     * Resolves every provider again on each call.
     */
    override fun get(): SelectionStateMapper =
        createConverter(
            appContext = appContext.get(),
            sportEnumConverter = sportEnumConverter.get(),
            featureFlipManager = featureFlipManager.get(),
        )
}
