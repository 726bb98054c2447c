/*
 * Creates a FeatureCache on demand: get() reads a Context from the provider and wraps it in a new
 * FeatureCache on each call. As a result, cached system answers and overrides belong to each
 * instance and are not shared across get() calls.
 */
package app.feature

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class FeatureCacheProvider(private val appContextProvider: Provider<Context>) :
    Factory<FeatureCache> {

    override fun get(): FeatureCache = FeatureCacheProvider.createFeatureCache(appContextProvider.get())

    companion object {

        @JvmStatic
        fun create(appContextProvider: Provider<Context>): FeatureCacheProvider {
            return FeatureCacheProvider(appContextProvider)
        }


        fun createFeatureCache(appContext: Context): FeatureCache =
            FeatureCache(appContext)
    }
}
