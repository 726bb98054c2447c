/*
 * Holds the plain provider functions that the factory classes in this package call. They return
 * interceptors and callbacks under wider types, hand out the interceptors' event streams, or build
 * the health Retrofit. Nothing is cached: each call returns what its argument holds or a new
 * Retrofit.
 */
package app.serverstate.di

import android.app.Application
import com.jaldavex.serverstate.callbacks.ServerStateLifecycleCallbacks
import com.jaldavex.serverstate.network.GrpcStatusInterceptor
import com.jaldavex.serverstate.network.ServerErrorInterceptor
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ServerStateModule {
    fun provideActivityLifecycleCallbacks(
        callbacks: ServerStateLifecycleCallbacks
    ): Application.ActivityLifecycleCallbacks = callbacks

    fun provideInterceptorRx(
        serverStateInterceptor: ServerErrorInterceptor
    ): Observable<*> = serverStateInterceptor.errorEvents

    fun provideClientInterceptorRx(
        serverStateClientInterceptor: GrpcStatusInterceptor
    ): Observable<*> = serverStateClientInterceptor.statusEvents

    fun provideOkHttpInterceptor(
        serverStateInterceptor: ServerErrorInterceptor
    ): Interceptor = serverStateInterceptor

    @JvmStatic
    fun provideHealthRetrofit(
        client: OkHttpClient,
        baseUrlHealth: String,
        moshi: Moshi
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrlHealth)
        .client(client)
        .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
}
