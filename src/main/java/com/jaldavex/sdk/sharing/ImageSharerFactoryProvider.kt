/*
 * Supplies ImageSharerFactory instances through InstanceFactory: each get call reads the Context
 * from the provider and builds a new factory, and the static helpers create the provider or a
 * factory directly.
 */
package com.jaldavex.sdk.sharing

import android.content.Context
import resources.InstanceFactory
import inject.InstanceProvider

class ImageSharerFactoryProvider(
    private val appContext: InstanceProvider<Context>,
) : InstanceFactory<ImageSharer.ImageSharerFactory> {
    override fun get(): ImageSharer.ImageSharerFactory {
        return createFactory(appContext.get())
    }
    companion object {
        @JvmStatic
        fun create(appContext: InstanceProvider<Context>): ImageSharerFactoryProvider {
            return ImageSharerFactoryProvider(
                appContext
            )
        }
        fun createFactory(appContext: Context): ImageSharer.ImageSharerFactory {
            return ImageSharer.ImageSharerFactory(
                appContext
            )
        }
    }
}
