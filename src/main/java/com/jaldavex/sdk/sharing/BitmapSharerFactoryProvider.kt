/*
 * Adapts the sharer factory to the Factory interface. Each get() reads a Context from the provider
 * and builds a new BitmapSharerFactory. create wraps a context provider, and createFactory builds
 * a factory directly from a context.
 */
package com.jaldavex.sdk.sharing

import android.content.Context
import factory.Factory
import provider.Provider

class BitmapSharerFactoryProvider(
    private val appContext: Provider<Context>
) : Factory<BitmapSharer.BitmapSharerFactory> {

    override fun get(): BitmapSharer.BitmapSharerFactory =
        createFactory(
            appContext = appContext.get()
        )
    ;

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ) = BitmapSharerFactoryProvider(appContext);

        fun createFactory(appContext: Context) =
            BitmapSharer.BitmapSharerFactory(appContext = appContext)

    }
}
