/*
 * Supplies FlagResources from an injected Context provider. get fetches the Context on each call
 * and wraps it in a new FlagResources, while the companion functions build the provider or the
 * resources directly, without injection.
 */
package app.factory

import android.content.Context
import provider.Provider

class FlagResourcesProvider constructor(
    private val appContext: inject.Provider<Context>
) : Provider<FlagResources> {

    override fun get(): FlagResources {
        val appContext = appContext.get()
        return createResources(appContext)
    }

    companion object Factory {

        @JvmStatic
        fun create(appContext: inject.Provider<Context>): FlagResourcesProvider {
            return FlagResourcesProvider(appContext)
        }

        fun createResources(appContext: Context): FlagResources {
            return FlagResources(appContext)
        }
    }
}
