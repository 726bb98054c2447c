/*
 * Dagger factory for NotificationStatus that pulls a Context from its provider and wraps it. The
 * companion's create and createStatus give static entry points.
 */
package app.providers2

import android.content.Context
import javax.inject.Provider

class NotificationStatusProvider(
        private val appContextProvider: Provider<Context>
) : dagger.internal.Factory<NotificationStatus> {

  /**
   * Builds a fresh NotificationStatus per call, so every result holds its own manager.
   */
  override fun get(): NotificationStatus = Factory.createStatus(appContextProvider.get())
  
  companion object Factory {

    @JvmStatic
    fun create(appContextProvider: Provider<Context>) =
            NotificationStatusProvider(appContextProvider)

    fun createStatus(appContext: Context) = NotificationStatus(appContext)
  }
}
