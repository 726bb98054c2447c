/*
 * Builds the two sport Retrofit clients, which differ only in base URL. Both share one setup: the
 * given OkHttpClient, Moshi for JSON, and RxJava2 call adapters.
 */
package app.module

import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RetrofitFactory {

    private fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @JvmStatic
    fun provideSportCdnRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlSportCdn: String,
        moshiConfig: Moshi
    ): Retrofit {
        return createRetrofit(baseUrlSportCdn, okHttpClient, moshiConfig)
    }

    @JvmStatic
    fun provideSportRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlSport: String,
        moshiConfig: Moshi
    ): Retrofit {
        return createRetrofit(baseUrlSport, okHttpClient, moshiConfig)
    }
}
