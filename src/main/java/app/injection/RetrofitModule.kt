/*
 * Builds the Retrofit instance for the sport CDN: the given base URL and OkHttp client, Moshi for
 * body conversion, and RxJava 2 call adapters.
 */
package app.injection

import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitModule {

    /**
     * Takes the client first, as RetrofitProvider calls it, and forwards to the private builder,
     * which takes the base URL first.
     */
    @JvmStatic
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlSportCdn: String,
        moshiConfig: Moshi
    ): Retrofit = provideRetrofit(baseUrlSportCdn, okHttpClient, moshiConfig)

    private fun provideRetrofit(
        baseUrlSportCdn: String,
        okHttpClient: OkHttpClient,
        moshiConfig: Moshi
    ): Retrofit {
        // createWithScheduler makes the returned streams subscribe on Schedulers.io() by default,
        // so calls run off the caller's thread; baseUrl throws if the string is not a valid URL.
        return Retrofit.Builder()
            .baseUrl(baseUrlSportCdn)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshiConfig))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }
}
