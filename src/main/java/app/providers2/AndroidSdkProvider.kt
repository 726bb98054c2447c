/*
 * Dagger factory that supplies an AndroidSdk built from the Context its provider returns. Each get
 * call makes a new instance, and the companion offers the same construction statically.
 */
package app.providers2

import android.content.Context
import com.jaldavex.sdk.android.AndroidSdk
import javax.inject.Provider

class AndroidSdkProvider(
        private val appContextProvider: Provider<Context>
) : dagger.internal.Factory<AndroidSdk> {

  /**
   * Asks the provider for the Context on every call, so the result follows whatever Context the
   * provider currently returns.
   */
  override fun get(): AndroidSdk = Factory.createAndroidSdk(appContextProvider.get())
  
  companion object Factory {

    @JvmStatic
    fun create(appContextProvider: Provider<Context>) = AndroidSdkProvider(appContextProvider)

    fun createAndroidSdk(appContext: Context) = AndroidSdk(appContext)
  }
}
