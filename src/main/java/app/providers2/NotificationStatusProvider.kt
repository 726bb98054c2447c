package app.providers2

import android.content.Context
import n80.c_2
import javax.inject.Provider

class NotificationStatusProvider(
        private val appContextProvider: Provider<Context>
) : c_2<NotificationStatus> {

  /**
   * Each call resolves the context again and returns a new NotificationStatus.
   */
  override fun get(): NotificationStatus = Factory.createStatus(appContextProvider.get())
  
  companion object Factory {

    @JvmStatic
    fun create(appContextProvider: Provider<Context>) =
            NotificationStatusProvider(appContextProvider)

    fun createStatus(appContext: Context) = NotificationStatus(appContext)
  }
}
