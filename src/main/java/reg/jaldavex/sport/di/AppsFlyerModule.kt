package reg.jaldavex.sport.di

import com.appsflyer.AppsFlyerLib

/**
 * The application's AppsFlyer module: the SDK's single instance.
 */
object AppsFlyerModule {
    fun provideAppsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()
}
