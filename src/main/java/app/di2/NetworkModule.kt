/*
 * Declares how the HTTP stack and two app services are built. The OkHttp client is built from the
 * injected interceptor set, and Retrofit is built on that client with Moshi and RxJava2. The popup
 * lifecycle callbacks and the analytics tracker are also supplied here. The Provider classes in
 * this package call these functions directly, and a client must exist before Retrofit can be
 * built.
 */
package app.di2

import android.app.Application
import app.solrenor.analytics.CnilAnalyticsConfig
import app.network.okhttp.addNetworkInterceptors
import com.jaldavex.analytics.rox.RoxAnalytics
import com.squareup.moshi.Moshi
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    @JvmStatic
    @Provides
    fun provideOkHttpClient(networkInterceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient {
        // Failed connections are not retried. Read, write and connect each get a 60-second
        // timeout, and the whole interceptor set is passed to the addNetworkInterceptors
        // extension.
        return OkHttpClient.Builder().retryOnConnectionFailure(false)
            .addNetworkInterceptors(networkInterceptors)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Calls adapted by RxJava2 are subscribed on the io scheduler, and bodies go through the
        // injected Moshi. Relative endpoint paths resolve against the base URL, which Retrofit
        // requires to end in a slash.
        return Retrofit.Builder().client(okHttpClient).addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .baseUrl("https://hq1.appsflyer.com/remarketing-opt-out/").build()
    }

    /**
     * Returns the argument itself, upcast to the platform callbacks type.
     */
    @Provides
    fun provideActivityLifecycleCallbacks(popupLifecycleCallbacks: com.jaldavex.rgpd.lifecycle.RgpdPopupLifecycleCallbacks): Application.ActivityLifecycleCallbacks = popupLifecycleCallbacks

    /**
     * Builds a new instance on every call; nothing is kept here.
     */
    @Provides
    fun provideAnalyticsTracker(): RoxAnalytics =
        CnilAnalyticsConfig()
}
