package app.providers2

import android.content.Context
import n80.c_2
import n90.a_2

class NotificationStatusProvider(
        private val appContextProvider: a_2<Context>
) : c_2<NotificationStatus> {

  /**
   * Each call resolves the context again and returns a new NotificationStatus.
   */
  override fun get(): NotificationStatus = Factory.createStatus(appContextProvider.get())
  
  companion object Factory {

    @JvmStatic
    fun create(appContextProvider: a_2<Context>) =
            NotificationStatusProvider(appContextProvider)

    fun createStatus(appContext: Context) = NotificationStatus(appContext)
  }
}
