/*
 * Supplies NoTaxFrameConverter instances to a dependency-injection graph. Each get() resolves the
 * context provider and builds a new converter through createConverter.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import dagger.internal.Factory
import inject.Provider

class NoTaxFrameConverterFactory(
    private val appContext: Provider<Context>,
) : Factory<NoTaxFrameConverter> {

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): NoTaxFrameConverterFactory =
            NoTaxFrameConverterFactory(appContext = appContext)

        fun createConverter(appContext: Context): NoTaxFrameConverter =
            NoTaxFrameConverter(appContext = appContext)
    }

    /**
     * Nothing is cached, so each call returns a new converter.
     */
    override fun get(): NoTaxFrameConverter =
        createConverter(appContext = appContext.get())
}
