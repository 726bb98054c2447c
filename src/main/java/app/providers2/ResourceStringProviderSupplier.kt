/*
 * Dagger factory that turns a provided Context into a ResourceStringProvider. The companion
 * exposes create for wiring and createResourceStringProvider for direct construction.
 */
package app.providers2

import android.content.Context
import javax.inject.Provider

class ResourceStringProviderSupplier(
        private val appContextProvider: Provider<Context>
) : dagger.internal.Factory<ResourceStringProvider> {

  /**
   * The Context is fetched at each get, so repeated calls give separate ResourceStringProvider
   * instances.
   */
  override fun get(): ResourceStringProvider = Factory.createResourceStringProvider(appContextProvider.get())
  
  companion object Factory {

    @JvmStatic
    fun create(appContextProvider: Provider<Context>) =
            ResourceStringProviderSupplier(appContextProvider)

    fun createResourceStringProvider(appContext: Context): ResourceStringProvider = ResourceStringProvider(appContext)
  }
}
